package ixdavel.andriod.lanteza.core.data.inspection;

import B6.h_2;

import M2.b_2;
import M2.e_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.a_2;
import androidx.collection.t_2;
import androidx.room.A_2;
import androidx.room.f_2;
import androidx.room.x_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.RenviToEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionDetailWithTask;
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToVehicleOrganisationRef;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  // One converter of each kind is shared by every query in this class.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final x_2 __db;

  @Override
  public Object inspectionTaskExists(final String taskName,
      final Continuation<? super InspectionTaskEntity> $completion) {
    // Task names are matched case-insensitively. Rows with mAction 3 are skipped, and so is any
    // taskId containing "odometer"; SQLite's LIKE ignores ASCII case, so "Odometer" is skipped
    // too.
    final String _sql = "Select * from INSPECTION_TASKS where mAction != 3 and taskId NOT LIKE '%'||'odometer'||'%' and Lower(taskName) = LOWER(?) ";
    final A_2 _statement = A_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.v(_argIndex, taskName);
    final CancellationSignal _cancellationSignal = b_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<InspectionTaskEntity>() {
      @Override
      public InspectionTaskEntity call() throws Exception {
        final x_2 _db = InspectionDAO_Impl.getDb(InspectionDAO_Impl.this);
        final A_2 _statement1 = _statement;
        final Cursor _cursor = b_2.e(_db, _statement1, false, null);
        try {
          final int _cursorIndexOfTaskId = M2.a_2.e(_cursor, "taskId");
          final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
          final int _cursorIndexOfTaskName = M2.a_2.e(_cursor, "taskName");
          final int _cursorIndexOfDescription = M2.a_2.e(_cursor, "description");
          final int _cursorIndexOfImageRequired = M2.a_2.e(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = M2.a_2.e(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = M2.a_2.e(_cursor, "valueRequired");
          final int _cursorIndexOfAction = M2.a_2.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = M2.a_2.e(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = M2.a_2.e(_cursor, "imageMandatory");
          final InspectionTaskEntity _result;
          // Only the first matching row is read. The query has no ORDER BY, so when several rows
          // match, which one comes back depends on SQLite's row order. No match returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpInspTask_taskId;
            _tmpInspTask_taskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpInspTask_orgId;
            _tmpInspTask_orgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpInspTask_taskName;
            _tmpInspTask_taskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpInspTask_description;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpInspTask_description = null;
            } else {
              _tmpInspTask_description = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpInspTask_imageRequired;
            _tmpInspTask_imageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpInspTask_passRequired;
            _tmpInspTask_passRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpInspTask_valueRequired;
            _tmpInspTask_valueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpInspTask_mAction;
            _tmpInspTask_mAction = _cursor.getInt(_cursorIndexOfAction);
            final SyncStatus _tmpInspTask_syncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpInspTask_syncStatus = InspectionDAO_Impl.getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp);
            final int _tmpInspTask_passMandatory;
            _tmpInspTask_passMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpInspTask_imageMandatory;
            _tmpInspTask_imageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _result = new InspectionTaskEntity(_tmpInspTask_taskId,_tmpInspTask_orgId,_tmpInspTask_taskName,_tmpInspTask_description,_tmpInspTask_imageRequired,_tmpInspTask_passRequired,_tmpInspTask_valueRequired,_tmpInspTask_mAction,_tmpInspTask_syncStatus,_tmpInspTask_passMandatory,_tmpInspTask_imageMandatory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the statement is released. Both steps sit in finally, so
          // they run after a normal return and after an exception alike.
          _statement1.b0();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAllSubmissionDetails(final List<InspectionDetailEntity> data,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful, and none of the rows are kept.
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionDetailEntity(InspectionDAO_Impl.this).handleMultiple(data);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDalvoVo(final DalvoVoEntity dalvoVoEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This uses the same begin, commit and end order as the list update. An exception skips
        // setTransactionSuccessful, so the change is rolled back.
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfDalvoVoEntity(InspectionDAO_Impl.this).handle(dalvoVoEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateInspectionSchedule(final InspectionScheduleEntity inspectionScheduleEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The schedule update follows the same transaction pattern. Nothing is kept if the adapter
        // throws.
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionScheduleEntity(InspectionDAO_Impl.this).handle(inspectionScheduleEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRenviTo(
      final RenviToEntity renviToEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The submission update follows the same transaction pattern. Nothing is kept if the
        // adapter throws.
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfRenviToEntity(InspectionDAO_Impl.this).handle(renviToEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateInspectionTask(final InspectionTaskEntity inspectionTaskEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The task update follows the same transaction pattern. Nothing is kept if the adapter
        // throws.
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionTaskEntity(InspectionDAO_Impl.this).handle(inspectionTaskEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public h_2 getRecent() {
    // The LEFT JOIN to details with pass = 0 can give several rows for one inspection. GROUP BY
    // inspectionId folds them into one row each, so LIMIT 2 returns the two newest distinct
    // inspections. Rows with mAction 3 are left out.
    final String _sql = "Select insp.* from INSPECTIONS as insp LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId where insp.mAction != 3 GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT 2";
    final A_2 _statement = A_2.k(_sql, 0);
    // The list names every table this method reads, including USERS, VEHICLE and ORGANISATION,
    // which only the relation fetches touch. Keep it in step when a fetch starts reading another
    // table.
    return f_2.a(__db, true, new String[] {"INSPECTION_FORMS",
        "INSPECTION_TASKS","INSPECTION_DETAILS","USERS","VEHICLE","ORGANISATION",
        "INSPECTIONS"}, new Callable<List<RenviToVehicleOrganisationRef>>() {
      @Override
      public List<RenviToVehicleOrganisationRef> call() throws Exception {
        // The main query and all relation fetches run inside one transaction, so they all read the
        // same state of the database. setTransactionSuccessful is reached only after the full list
        // is built.
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = b_2.e(InspectionDAO_Impl.getDb(InspectionDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfInspectionId = M2.a_2.e(_cursor, "inspectionId");
            final int _cursorIndexOfFormId = M2.a_2.e(_cursor, "formId");
            final int _cursorIndexOfInspectionBy = M2.a_2.e(_cursor, "inspectionBy");
            final int _cursorIndexOfInspectionDate = M2.a_2.e(_cursor, "inspectionDate");
            final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
            final int _cursorIndexOfSignature = M2.a_2.e(_cursor, "signature");
            final int _cursorIndexOfStartTime = M2.a_2.e(_cursor, "startTime");
            final int _cursorIndexOfEndTime = M2.a_2.e(_cursor, "endTime");
            final int _cursorIndexOfVehId = M2.a_2.e(_cursor, "vehId");
            final int _cursorIndexOfOdometer = M2.a_2.e(_cursor, "odo");
            final int _cursorIndexOfComments = M2.a_2.e(_cursor, "comments");
            final int _cursorIndexOfAction = M2.a_2.e(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
            // The maps hold every distinct key before any relation is loaded, so each relation
            // fetch is called once for the whole result rather than once per row. Repeated keys
            // collapse into one entry.
            final a_2<String, DalvoVoEntity> _collectionformsInspForm = new a_2<String, DalvoVoEntity>();
            final a_2<String, ArrayList<InspectionDetailWithTask>> _collectioninspDetailsInspDet = new a_2<String, ArrayList<InspectionDetailWithTask>>();
            final a_2<String, UserEntity> _collectionusersInspUser = new a_2<String, UserEntity>();
            final a_2<String, VehicleEntity> _collectionvehiclesInspVehicle = new a_2<String, VehicleEntity>();
            final t_2<OrganisationEntity> _collectionorgsInspOrg = new t_2<OrganisationEntity>();
            // First pass: collect the keys of all related rows
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfFormId);
              }
              // A null formId adds no key, and the second pass gives that row a null form.
              if (_tmpKey != null) {
                _collectionformsInspForm.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
              // containsKey keeps the list made for the first occurrence, so rows with the same
              // inspectionId share one list. Each inspection starts with an empty list rather than
              // null.
              if (!_collectioninspDetailsInspDet.containsKey(_tmpKey_1)) {
                _collectioninspDetailsInspDet.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
              _collectionusersInspUser.put(_tmpKey_2, null);
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
              _collectionvehiclesInspVehicle.put(_tmpKey_3, null);
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionorgsInspOrg.l(_tmpKey_4, null);
            }
            // This rewinds to before the first row so that the second loop's moveToNext starts at
            // row 0 again. Without it the second loop would add nothing.
            _cursor.moveToPosition(-1);
            // The fetches must come after the first pass has gathered every key and before the
            // second pass reads the maps back. Until then every value in the maps is still the
            // null placeholder.
            InspectionDAO_Impl.fetchDalvoVoRelationshipCopy(InspectionDAO_Impl.this, _collectionformsInspForm);
            InspectionDAO_Impl.fetchInspectionDetailsWithTask(InspectionDAO_Impl.this, _collectioninspDetailsInspDet);
            InspectionDAO_Impl.fetchUsersRelationship(InspectionDAO_Impl.this, _collectionusersInspUser);
            InspectionDAO_Impl.fetchVehicleRelationship(InspectionDAO_Impl.this, _collectionvehiclesInspVehicle);
            InspectionDAO_Impl.fetchOrganisationRelationship(InspectionDAO_Impl.this, _collectionorgsInspOrg);
            final List<RenviToVehicleOrganisationRef> _result = new ArrayList<RenviToVehicleOrganisationRef>(_cursor.getCount());
            // Second pass: build each row together with its fetched relations
            while (_cursor.moveToNext()) {
              final RenviToEntity _item;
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
              final Double _tmp;
              // A null odo column stays a null BigDecimal, so the converter only ever receives
              // non-null values.
              if (_cursor.isNull(_cursorIndexOfOdometer)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfOdometer);
              }
              final BigDecimal _tmpOdometer;
              if (_tmp == null) {
                _tmpOdometer = null;
              } else {
                _tmpOdometer = InspectionDAO_Impl.getBigDecimalRoomTypeConverter(InspectionDAO_Impl.this).fromDouble(_tmp);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpAction;
              _tmpAction = _cursor.getInt(_cursorIndexOfAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = InspectionDAO_Impl.getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_1);
              _item = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdometer,_tmpComments,_tmpAction,_tmpSyncStatus);
              final DalvoVoEntity _tmpInspForm;
              final String _tmpKey_5;
              // The form key is read again with the same null check as in the first pass, so a
              // null formId never reaches the map lookup.
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
              }
              if (_tmpKey_5 != null) {
                _tmpInspForm = _collectionformsInspForm.get(_tmpKey_5);
              } else {
                _tmpInspForm = null;
              }
              final ArrayList<InspectionDetailWithTask> _tmpInspDetailsCollection;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
              _tmpInspDetailsCollection = _collectioninspDetailsInspDet.get(_tmpKey_6);
              final UserEntity _tmpInspUser;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
              _tmpInspUser = _collectionusersInspUser.get(_tmpKey_7);
              final VehicleEntity _tmpInspVehicle;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
              _tmpInspVehicle = _collectionvehiclesInspVehicle.get(_tmpKey_8);
              final OrganisationEntity _tmpInspOrg;
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpInspOrg = _collectionorgsInspOrg.f(_tmpKey_9);
              _result.add(new RenviToVehicleOrganisationRef(_item,_tmpInspForm,_tmpInspDetailsCollection,_tmpInspUser,_tmpInspVehicle,_tmpInspOrg));
            }
            InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only here, not at the end of call(), so every run of call()
        // reuses the same statement.
        _statement.b0();
      }
    });
  }

  @Override
  public List<RenviToVehicleOrganisationRef> getRenviToListItems(
      final int pageSize, final int skip, final String filterFormName,
      final List<String> vehicleIds) {

      // The SQL is built at call time because the number of vehicle-id slots depends on
      // vehicleIds.size().
      final StringBuilder _stringBuilder = e_2.b();
      _stringBuilder.append("Select insp.* from INSPECTIONS as insp ");
      _stringBuilder.append("LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 ");
      _stringBuilder.append("LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId ");
      _stringBuilder.append("LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId ");
      _stringBuilder.append("where insp.mAction != 3 and insp.vehId in (");
      final int _inputSize = vehicleIds.size();
      e_2.a(_stringBuilder, _inputSize);
      // The form-name filter tests the joined form row, so an inspection with a null formId, or
      // whose form row is missing, never matches, even though the join is a LEFT JOIN. lower() on
      // both sides makes the match case-insensitive, and the surrounding '%' makes it a substring
      // match.
      _stringBuilder.append(") and lower(inspForm.formName) LIKE '%'||lower(");
      _stringBuilder.append("?");
      _stringBuilder.append(")||'%' ");
      // GROUP BY runs before LIMIT and OFFSET, so the page size counts inspections, not joined
      // detail rows. For example, pageSize 20 with skip 40 returns the 41st to 60th newest
      // inspections.
      _stringBuilder.append("GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT ");
      _stringBuilder.append("?");
      _stringBuilder.append(" OFFSET ");
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // The slots are one per vehicle id, then the form name, the page size and the offset. With 3
      // vehicle ids that gives 1 + 3 + 2 = 6 slots: 1–3 for the ids, 4 for the form name, 5 for
      // the page size and 6 for the offset.
      final int _argCount = 1 + _inputSize + 2;
      final A_2 _statement = A_2.k(_sql, _argCount);
      int _argIndex = 1;
      // Vehicle ids are bound from index 1 in list order. A repeated id takes its own slot, which
      // does not change the result of an IN test.
      for (String _item : vehicleIds) {
        _statement.v(_argIndex, _item);
        _argIndex++;
      }
      // These positions must follow the order of the "?" marks in the SQL text above. Moving a
      // clause means renumbering every index after it.
      _argIndex = 1 + _inputSize;
      _statement.v(_argIndex, filterFormName);
      _argIndex = 1 + _inputSize + 1;
      _statement.R(_argIndex, pageSize);
      _argIndex = 1 + _inputSize + 2;
      _statement.R(_argIndex, skip);
      // This method returns its list directly instead of suspending, so the query and every
      // relation fetch run on the calling thread.
      __db.assertNotSuspendingTransaction();
      // The transaction serves the same purpose as in getRecent: the query and the relation
      // fetches all read one state of the database.
      __db.beginTransaction();
      try {
        final Cursor _cursor = b_2.e(__db, _statement, true, null);
        try {
          final int _cursorIndexOfInspectionId = M2.a_2.e(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = M2.a_2.e(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = M2.a_2.e(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = M2.a_2.e(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
          final int _cursorIndexOfSignature = M2.a_2.e(_cursor, "signature");
          final int _cursorIndexOfStartTime = M2.a_2.e(_cursor, "startTime");
          final int _cursorIndexOfEndTime = M2.a_2.e(_cursor, "endTime");
          final int _cursorIndexOfVehId = M2.a_2.e(_cursor, "vehId");
          final int _cursorIndexOfOdometer = M2.a_2.e(_cursor, "odo");
          final int _cursorIndexOfComments = M2.a_2.e(_cursor, "comments");
          final int _cursorIndexOfAction = M2.a_2.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
          final a_2<String, DalvoVoEntity> _collectionForms_inspForm = new a_2<String, DalvoVoEntity>();
          final a_2<String, ArrayList<InspectionDetailWithTask>> _collectionInspectionDetails_inspDet = new a_2<String, ArrayList<InspectionDetailWithTask>>();
          final a_2<String, UserEntity> _collectionUsers_inspUser = new a_2<String, UserEntity>();
          final a_2<String, VehicleEntity> _collectionVehicles_inspVehicle = new a_2<String, VehicleEntity>();
          final t_2<OrganisationEntity> _collectionOrgs_inspOrg = new t_2<OrganisationEntity>();
          // First pass: collect the keys of all related rows
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfFormId);
            }
            if (_tmpKey != null) {
              _collectionForms_inspForm.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
            if (!_collectionInspectionDetails_inspDet.containsKey(_tmpKey_1)) {
              _collectionInspectionDetails_inspDet.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
            _collectionUsers_inspUser.put(_tmpKey_2, null);
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicles_inspVehicle.put(_tmpKey_3, null);
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionOrgs_inspOrg.l(_tmpKey_4, null);
          }
          // Rewinds for the second pass, for the same reason as the first query above.
          _cursor.moveToPosition(-1);
          __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity_1(_collectionForms_inspForm);
          __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(_collectionInspectionDetails_inspDet);
          __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers_inspUser);
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles_inspVehicle);
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrgs_inspOrg);
          final List<RenviToVehicleOrganisationRef> _result = new ArrayList<RenviToVehicleOrganisationRef>(_cursor.getCount());
          // Second pass: build each row together with its fetched relations
          while (_cursor.moveToNext()) {
            final RenviToEntity _item_1;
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final BigDecimal _tmpOdometer;
            if (_tmp == null) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
            _item_1 = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdometer,_tmpComments,_tmpAction,_tmpSyncStatus);
            final DalvoVoEntity _tmpInspForm;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
            }
            if (_tmpKey_5 != null) {
              _tmpInspForm = _collectionForms_inspForm.get(_tmpKey_5);
            } else {
              _tmpInspForm = null;
            }
            final ArrayList<InspectionDetailWithTask> _tmpInspDetailsCollection;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
            _tmpInspDetailsCollection = _collectionInspectionDetails_inspDet.get(_tmpKey_6);
            final UserEntity _tmpInspUser;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
            _tmpInspUser = _collectionUsers_inspUser.get(_tmpKey_7);
            final VehicleEntity _tmpInspVehicle;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
            _tmpInspVehicle = _collectionVehicles_inspVehicle.get(_tmpKey_8);
            final OrganisationEntity _tmpInspOrg;
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpInspOrg = _collectionOrgs_inspOrg.f(_tmpKey_9);
            _result.add(new RenviToVehicleOrganisationRef(_item_1,_tmpInspForm,_tmpInspDetailsCollection,_tmpInspUser,_tmpInspVehicle,_tmpInspOrg));
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
          // This statement is built fresh on every call, so it is released in finally as soon as
          // the cursor is closed.
          _statement.b0();
        }
      } finally {
        __db.endTransaction();
      }
  }
}
