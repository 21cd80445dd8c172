package ixdavel.andriod.lanteza.core.data.inspection;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.RenviToEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef;

/**
 * Room-backed implementation of InspectionDAO. The Flow queries re-run whenever a table they watch
 * changes. The plain methods block the calling thread until the database work is done.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class InspectionDAO_Impl implements InspectionDAO {
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final RoomDatabase __db;

  // One compiled DELETE is shared across calls. Every acquire below is paired with a release in a
  // finally block, so the statement is handed back even when the delete fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  private UserConverters __userConverters;

  @Override
  public void deleteRecordsForVehicle(final String vehicleId) {
    // This is a blocking call, so it throws if invoked inside a coroutine-based (suspending)
    // transaction rather than mixing the two kinds of transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    // The vehicle id fills the single placeholder. Placeholders are 1-based, so index 1 is the
    // first and only one.
    _stmt.bindString(_argIndex, vehicleId);
    try {
      // The delete runs in its own transaction, so it applies fully or not at all. Table
      // observers, such as the flows below, see the change only once the transaction ends.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally so the shared statement goes back even when
      // beginTransaction or the delete throws.
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  @Override
  public Flow<List<DalvoVoEntity>> getAllForms() {
    // Every column is selected, so the fields below are matched by column name rather than by
    // position.
    final String _sql = "Select * from INSPECTION_FORMS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what the flow watches: any write to INSPECTION_FORMS re-runs call() and
    // emits a fresh list. The false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTION_FORMS"}, new Callable<List<DalvoVoEntity>>() {
      @Override
      @NonNull
      public List<DalvoVoEntity> call() throws Exception {
        // The same acquired statement is reused for every emission of the flow, so it is not
        // released after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once per query, before the row loop, and reused for every
          // row.
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndex(_cursor, "formId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfFormName = CursorUtil.getColumnIndex(_cursor, "formName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfSignRequired = CursorUtil.getColumnIndex(_cursor, "signRequired");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndex(_cursor, "odoRequired");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndex(_cursor, "taskIds");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          // The list is presized from the row count. An empty table yields an empty list, never
          // null.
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
            // orgId is read as a primitive, so a NULL stored there would come back as 0.
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final Integer _tmpSignRequired;
            // A boxed Integer keeps NULL apart from 0; getInt alone would turn a NULL into 0.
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
            // The stored text is turned into a list of task ids. A null result aborts the whole
            // query with IllegalStateException instead of building an entity with a null list.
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
            // The stored string is mapped to SyncStatus by the shared converter.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            _item = new DalvoVoEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a converter exception does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized, because the flow
        // may run the query many times over its life.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<InspectionScheduleEntity>> getAllSchedules() {
    final String _sql = "Select * from INSPECTION_SCHEDULE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This flow re-queries on any write to INSPECTION_SCHEDULE.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTION_SCHEDULE"}, new Callable<List<InspectionScheduleEntity>>() {
      @Override
      @NonNull
      public List<InspectionScheduleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndex(_cursor, "inspectionScheduleId");
          final int _cursorIndexOfDalvoVoId = CursorUtil.getColumnIndex(_cursor, "dalvoVoId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
          final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndex(_cursor, "lastInspectionDate");
          final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndex(_cursor, "lastInspectionOdo");
          final int _cursorIndexOfDueDays = CursorUtil.getColumnIndex(_cursor, "dueDays");
          final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndex(_cursor, "dueDaysUnit");
          final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndex(_cursor, "dueOdo");
          final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndex(_cursor, "dueOnOdo");
          final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndex(_cursor, "dueOnDate");
          final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndex(_cursor, "daysThreshold");
          final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndex(_cursor, "daysThresholdUnit");
          final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndex(_cursor, "odoThreshold");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndex(_cursor, "emails");
          final int _cursorIndexOfRecurring = CursorUtil.getColumnIndex(_cursor, "recurring");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final List<InspectionScheduleEntity> _result = new ArrayList<InspectionScheduleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionScheduleEntity _item;
            final String _tmpInspectionScheduleId;
            _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
            final String _tmpDalvoVoId;
            _tmpDalvoVoId = _cursor.getString(_cursorIndexOfDalvoVoId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpLastInspectionDate;
            _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
            final BigDecimal _tmpLastInspectionOdo;
            final double _tmp;
            // Odometer values are read as double and widened to BigDecimal. This column has no
            // null check, so a NULL would arrive as 0.0 before conversion.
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
            final Double _tmpDueOnOdo;
            // dueOnOdo is optional. A NULL stays null and never reaches the converter; only
            // present values become BigDecimal.
            if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
              _tmpDueOnOdo = null;
            } else {
              _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
            }
            final BigDecimal _tmp_2;
            if (_tmpDueOnOdo == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
            }
            final Long _tmpDueOnDate;
            // dueOnDate is optional and kept as a boxed Long, so NULL is not read as 0.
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
            // emails follows the same rule as taskIds: the converter must return a list, or the
            // whole query throws.
            final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpEmails = _tmp_5;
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
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
            // The argument order must match the entity constructor. Here _tmp_2 is the converted
            // dueOnOdo.
            _item = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmp_2,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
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
  public Flow<List<RenviToEntity>> getAllSubmissions() {
    final String _sql = "Select * from INSPECTIONS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTIONS"}, new Callable<List<RenviToEntity>>() {
      @Override
      @NonNull
      public List<RenviToEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndex(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndex(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndex(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndex(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndex(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final List<RenviToEntity> _result = new ArrayList<RenviToEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RenviToEntity _item;
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpFormId;
            // formId may be NULL in this table, unlike dalvoVoId in the schedule table.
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
            // odo is optional. The null check happens on the raw value so that a missing reading
            // stays null instead of becoming 0.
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
            _item = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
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
  public Flow<List<InspectionTaskEntity>> getAllTasks() {
    final String _sql = "Select * from INSPECTION_TASKS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTION_TASKS"}, new Callable<List<InspectionTaskEntity>>() {
      @Override
      @NonNull
      public List<InspectionTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndex(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndex(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndex(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndex(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndex(_cursor, "imageMandatory");
          final List<InspectionTaskEntity> _result = new ArrayList<InspectionTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionTaskEntity _item;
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
            // Columns are located by name, so reading syncStatus before the two mandatory flags
            // does not depend on the table's column order.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _item = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
            _result.add(_item);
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

  // Blocking read of every schedule whose mAction is not 3. Each schedule is paired with its form,
  // vehicle, max-odometer row and organisation.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getDueInspectionSchedule() {
    // Rows with mAction 3 are left out. This filter alone decides which schedules are returned.
    final String _sql = " Select INSPECTION_SCHEDULE.* from INSPECTION_SCHEDULE where INSPECTION_SCHEDULE.mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The main query and the four relation lookups share one transaction, so they read the tables
    // in one consistent state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndex(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfDalvoVoId = CursorUtil.getColumnIndex(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndex(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndex(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndex(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndex(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndex(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndex(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndex(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndex(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndex(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndex(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndex(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndex(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
        // Relation keys go into maps first, and duplicate keys collapse. For 5 schedules over 2
        // vehicles, the vehicle map holds 2 keys, so only 2 vehicle ids are looked up.
        final androidx.collection.ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new androidx.collection.ArrayMap<String, DalvoVoEntity>();
        final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
        final androidx.collection.ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new androidx.collection.ArrayMap<String, VehicleMaxOdoEntity>();
        // Organisation ids are longs, so they use a LongSparseArray rather than a map with boxed
        // keys.
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass collects the relation keys so related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
          _collectionDalvoVo.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          // The vehicle id keys both the vehicle relation and the max-odometer relation.
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_2, null);
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_3, null);
        }
        // Rewinds to before the first row. Without this, the second loop would start past the end
        // and the result would be empty.
        _cursor.moveToPosition(-1);
        // Each fetch fills the values of its map in place. A key with no matching row keeps its
        // null placeholder.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionDalvoVo);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // getCount is the number of schedule rows, not the number of distinct keys. With no rows,
        // the maps stay empty and an empty list is returned.
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleEntity _tmpSchedule;
          final String _tmpInspectionScheduleId;
          _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpDalvoVoId;
          _tmpDalvoVoId = _cursor.getString(_cursorIndexOfDalvoVoId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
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
          final Double _tmpDueOnOdo;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmp_2;
          if (_tmpDueOnOdo == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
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
          final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_5;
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
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmp_2,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpDalvoVoEntity;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDalvoVoId);
          // A lookup by key returns the same object for every schedule that shares the key. Two
          // schedules for one vehicle therefore reference one VehicleEntity instance, and a
          // missing related row yields null here.
          _tmpDalvoVoEntity = _collectionDalvoVo.get(_tmpKey_1);
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final VehicleMaxOdoEntity _tmpVehicleMaxOdoEntity;
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleMaxOdoEntity = _collectionMaxOdo.get(_tmpKey_3);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_4);
          // In this method the third constructor argument is always null.
          _result.add(new InspectionScheduleVehicleOrganisationRef(_tmpSchedule,_tmpDalvoVoEntity,null,_tmpVehicleEntity,_tmpVehicleMaxOdoEntity,_tmpOrganisationEntity));
        }
        // The transaction is marked successful only after every row is built. An exception above
        // skips this line and propagates to the caller.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the transaction ends, on both
        // success and failure.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction opened above in every case, including when the query or mapping
      // throws.
      __db.endTransaction();
    }
  }
}
