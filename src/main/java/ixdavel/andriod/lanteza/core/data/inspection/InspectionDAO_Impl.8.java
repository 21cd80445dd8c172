package ixdavel.andriod.lanteza.core.data.inspection;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
import ixdavel.andriod.lanteza.core.data.inspection.model.RenviToEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionDetailWithTask;
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToVehicleOrganisationRef;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskAndFormItem;

/**
 * This is the Room DAO for the inspection, task and form tables. Suspending methods return Object
 * and complete through the Continuation passed last, while getRenviToListItems blocks
 * its caller. Every cursor is closed and every pooled statement released in a finally block,
 * including on failure.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  @Override
  public Object getRenviTo(final String inspectionId,
      final Continuation<? super RenviToVehicleOrganisationRef> arg1) {
    final String _sql = "Select * from INSPECTIONS where inspectionId = ?";
    // The pooled statement holds exactly one argument. The count must match the number of ?
    // placeholders, and bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, inspectionId);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query does not run inside a transaction. The result is delivered through the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RenviToVehicleOrganisationRef>() {
      @Override
      @Nullable
      public RenviToVehicleOrganisationRef call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, true, null);
        final RenviToVehicleOrganisationRef _result;
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final androidx.collection.ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new androidx.collection.ArrayMap<String, DalvoVoEntity>();
          // Each inspection id is seeded with one empty list, even if the id appears on several
          // rows.
          final androidx.collection.ArrayMap<String, ArrayList<InspectionDetailWithTask>> _collectionInspectionDetails = new androidx.collection.ArrayMap<String, ArrayList<InspectionDetailWithTask>>();
          final androidx.collection.ArrayMap<String, UserEntity> _collectionUsers = new androidx.collection.ArrayMap<String, UserEntity>();
          final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
          // orgId is a primitive long, so its keys go in a LongSparseArray rather than a boxed
          // map.
          final androidx.collection.LongSparseArray<OrganisationEntity> _collectionOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
          // First pass collects the relation keys so the related rows can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfFormId);
            }
            // formId is nullable. A row without one adds no key and gets a null form in the second
            // pass.
            if (_tmpKey != null) {
              _collectionDalvoVo.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
            if (!_collectionInspectionDetails.containsKey(_tmpKey_1)) {
              _collectionInspectionDetails.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
            _collectionUsers.put(_tmpKey_2, null);
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicle.put(_tmpKey_3, null);
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionOrganisation.put(_tmpKey_4, null);
          }
          // This rewinds after the key pass. The second pass below reads only the first row.
          _cursor.moveToPosition(-1);
          // The lookups after moveToFirst read whatever these calls store under each key. A key
          // left mapped to null gives a null related entity.
          fetchDalvoVoRelationshipCopy(InspectionDAO_Impl.this, _collectionDalvoVo);
          fetchInspectionDetailsWithTask(InspectionDAO_Impl.this, _collectionInspectionDetails);
          fetchUsersRelationship(InspectionDAO_Impl.this, _collectionUsers);
          fetchVehicleRelationship(InspectionDAO_Impl.this, _collectionVehicle);
          fetchOrganisationRelationship(InspectionDAO_Impl.this, _collectionOrganisation);
          // Only the first matching row becomes the result. An id with no row returns null.
          if (_cursor.moveToFirst()) {
            final RenviToEntity _tmpInspectionHeader;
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
            // getLong returns 0 for NULL, so the boxed Long carries null to tell a missing time
            // from a time of 0.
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
            final BigDecimal _tmpOdo;
            final Double _tmp;
            // getDouble returns 0.0 for NULL, so this isNull check is what keeps a missing reading
            // apart from a reading of zero.
            if (_cursor.isNull(_cursorIndexOfOdo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
            }
            if (_tmp == null) {
              _tmpOdo = null;
            } else {
              _tmpOdo = getBigDecimalRoomTypeConverter(InspectionDAO_Impl.this).fromDouble(_tmp);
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
            // syncStatus is read without an isNull check, so a NULL column reaches the converter
            // as null.
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_1);
            _tmpInspectionHeader = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
            final DalvoVoEntity _tmpDalvoVo;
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
            final ArrayList<InspectionDetailWithTask> _tmpInspectionDetails;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
            _tmpInspectionDetails = _collectionInspectionDetails.get(_tmpKey_6);
            final UserEntity _tmpSubmittedBy;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
            _tmpSubmittedBy = _collectionUsers.get(_tmpKey_7);
            final VehicleEntity _tmpVehicle;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
            _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
            final OrganisationEntity _tmpOrganisationEntity;
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_9);
            _result = new RenviToVehicleOrganisationRef(_tmpInspectionHeader,_tmpDalvoVo,_tmpInspectionDetails,_tmpSubmittedBy,_tmpVehicle,_tmpOrganisationEntity);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          // This returns the statement to Room's pool. Nothing may read it after this, so it is
          // released only once the cursor is closed.
          _statement.release();
        }
        return _result;
      }
    }, arg1);
  }

  @Override
  public Object getRenviToForFormWithVehId(final String formId, final String vehId,
      final Continuation<? super RenviToEntity> arg2) {
    // This picks the newest inspection by inspectionDate for this form and vehicle, skipping rows
    // with mAction 3. odo >= 0 is false for NULL, so a row without a reading is never returned and
    // _tmpOdo below is never null here. Negative readings are skipped too. When two rows share the
    // same date, which one is returned is not fixed.
    final String _sql = "Select * from INSPECTIONS where mAction != 3 and formId = ? and vehId = ? and odo >= 0 order by inspectionDate DESC limit 1";
    // Two arguments, bound in placeholder order: formId at 1, vehId at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formId);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RenviToEntity>() {
      @Override
      @Nullable
      public RenviToEntity call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, false, null);
        final RenviToEntity _result;
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          if (_cursor.moveToFirst()) {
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
              _tmpOdo = getBigDecimalRoomTypeConverter(InspectionDAO_Impl.this).fromDouble(_tmp);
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
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_1);
            _result = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, arg2);
  }

  @Override
  @NonNull
  public List<RenviToVehicleOrganisationRef> getRenviToListItems(int limit,
      int offset, @NonNull String searchText) {
    // The detail and task joins are LEFT joins and only insp.* is selected, so they never drop an
    // inspection. GROUP BY inspectionId folds the extra rows they add back to one per inspection.
    final String _sql = "Select insp.* from INSPECTIONS as insp LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId where insp.mAction != 3 and lower(inspForm.formName) LIKE '%'||lower(?)||'%' GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT ? OFFSET ?";
    // Three arguments, bound in placeholder order: the search text at 1, then limit at 2 and
    // offset at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // This is a blocking method run on the calling thread. It must not be called from inside a
    // suspending Room transaction, and the assert throws if it is.
    __db.assertNotSuspendingTransaction();
    // The main query and the five relation loads run in one transaction so they all read the same
    // data. Without it, a write landing between them could leave a header without the related rows
    // it points to.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
        final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
        final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final androidx.collection.ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new androidx.collection.ArrayMap<String, DalvoVoEntity>();
        // Each inspection id is seeded with one empty list, even if the id appears on several
        // rows.
        final androidx.collection.ArrayMap<String, ArrayList<InspectionDetailWithTask>> _collectionInspectionDetails = new androidx.collection.ArrayMap<String, ArrayList<InspectionDetailWithTask>>();
        final androidx.collection.ArrayMap<String, UserEntity> _collectionUsers = new androidx.collection.ArrayMap<String, UserEntity>();
        final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
        // orgId is a primitive long, so its keys go in a LongSparseArray rather than a boxed map.
        final androidx.collection.LongSparseArray<OrganisationEntity> _collectionOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
        // First pass collects the relation keys so the related rows can be loaded in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFormId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFormId);
          }
          // formId is nullable. A row without one adds no key and gets a null form in the second
          // pass.
          if (_tmpKey != null) {
            _collectionDalvoVo.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
          if (!_collectionInspectionDetails.containsKey(_tmpKey_1)) {
            _collectionInspectionDetails.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
          _collectionUsers.put(_tmpKey_2, null);
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_4, null);
        }
        // This rewinds to before the first row. Without it, the moveToNext loop below would start
        // past the end and the returned list would always be empty.
        _cursor.moveToPosition(-1);
        // The second pass reads whatever these calls store under each key. A key still mapped to
        // null gives a null related entity in the result.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity_1(_collectionDalvoVo);
        __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(_collectionInspectionDetails);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // The list is sized from the row count, and GROUP BY makes that one entry per inspection.
        final List<RenviToVehicleOrganisationRef> _result = new ArrayList<RenviToVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RenviToEntity _tmpInspectionHeader;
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
          // getLong returns 0 for NULL, so the boxed Long carries null to tell a missing time from
          // a time of 0.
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
          final BigDecimal _tmpOdo;
          final Double _tmp;
          // getDouble returns 0.0 for NULL, so this isNull check is what keeps a missing reading
          // apart from a reading of zero.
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
          _tmpInspectionHeader = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpDalvoVo;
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
          final ArrayList<InspectionDetailWithTask> _tmpInspectionDetails;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
          _tmpInspectionDetails = _collectionInspectionDetails.get(_tmpKey_6);
          final UserEntity _tmpSubmittedBy;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
          _tmpSubmittedBy = _collectionUsers.get(_tmpKey_7);
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_9;
          _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_9);
          _result.add(new RenviToVehicleOrganisationRef(_tmpInspectionHeader,_tmpDalvoVo,_tmpInspectionDetails,_tmpSubmittedBy,_tmpVehicle,_tmpOrganisationEntity));
        }
        // The transaction is marked successful only after every row is built. If anything above
        // throws, endTransaction ends it unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released after the cursor closes but before the transaction ends.
        // Nothing may use it past this point.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getInspectionTask(final String taskId,
      final Continuation<? super InspectionTaskEntity> arg1) {
    // Unlike the other queries here, this one does not filter on mAction, so a task with mAction 3
    // is still returned. It returns null when no row matches.
    final String _sql = "Select * from INSPECTION_TASKS where taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionTaskEntity>() {
      @Override
      @Nullable
      public InspectionTaskEntity call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, false, null);
        final InspectionTaskEntity _result;
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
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
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _result = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, arg1);
  }

  @Override
  public Object getInspectionTasksWithOdometer(final String taskName,
      final Continuation<? super List<InspectionTaskAndFormItem>> arg1) {
    // Each task row carries two bracketed list texts built from the forms joined to it. Every name
    // or id is wrapped in double quotes, any inner double quote is doubled, and group_concat joins
    // the entries with commas. For forms named Daily and Weekly the column reads
    // ["Daily","Weekly"]. A task with no joined form gets only NULLs, so group_concat yields NULL
    // and the concatenation stays NULL. COALESCE then turns that into [], which means neither
    // column is ever NULL. A form is joined when its taskIds text contains the task id.
    final String _sql = "Select inspTaskTable.*, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formName, '\"', '\"\"') || '\"') || ']', '[]') as inspFormNames, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formId, '\"', '\"\"') || '\"') || ']', '[]') as inspFormIds from INSPECTION_TASKS as inspTaskTable left join INSPECTION_FORMS as inspFormTable on inspFormTable.taskIds LIKE '%'||inspTaskTable.taskId||'%' and inspFormTable.mAction != 3 where inspTaskTable.mAction != 3 and lower(inspTaskTable.taskName) LIKE '%'||lower(?)||'%' group by inspTaskTable.taskId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InspectionTaskAndFormItem>>() {
      @Override
      @NonNull
      public List<InspectionTaskAndFormItem> call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, false, null);
        final List<InspectionTaskAndFormItem> _result;
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
          final int _cursorIndexOfInspFormNames = CursorUtil.getColumnIndexOrThrow(_cursor, "inspFormNames");
          final int _cursorIndexOfInspFormIds = CursorUtil.getColumnIndexOrThrow(_cursor, "inspFormIds");
          // The list is sized from the row count, and grouping by taskId makes that one entry per
          // task.
          _result = new ArrayList<InspectionTaskAndFormItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionTaskEntity _tmpTaskHeader;
            final List<String> _tmpInspFormNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfInspFormNames);
            final List<String> _tmp_1 = getUserConverters(InspectionDAO_Impl.this).toList(_tmp);
            // The SQL never returns NULL for this column, so this throw is reached only if toList
            // returns null for non-null text.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormNames = _tmp_1;
            }
            final List<String> _tmpInspFormIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInspFormIds);
            final List<String> _tmp_3 = getUserConverters(InspectionDAO_Impl.this).toList(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormIds = _tmp_3;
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
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_4);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _tmpTaskHeader = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
            _result.add(new InspectionTaskAndFormItem(_tmpTaskHeader,_tmpInspFormNames,_tmpInspFormIds));
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, arg1);
  }
}
