package ixdavel.andriod.lanteza.core.data.inspection;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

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
 * Both list queries run the same SQL and the same row mapping, and differ only in sort direction.
 * A change to one must be mirrored in the other.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private UserConverters __userConverters;

  private final RoomDatabase __db;

  // Returns one page of non-deleted inspection schedules whose form name contains searchString,
  // each with its form, vehicle, max odometer, organisation and a progress value from 0 to 100.
  // All reads happen inside one transaction, so the main rows and the related rows come from the
  // same database state.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsAsc(
      final int pageSize, final int numPage, final int sortOption, final String searchString) {
    // Progress is the larger of time progress and odometer progress, each clamped to 0..100 and
    // then truncated to an integer. Time progress assumes lastInspectionDate is in epoch seconds,
    // because strftime('%s','now') is. For example, 5 days elapsed with dueDays 10 gives 432000 *
    // 100 / 864000 = 50. For odometer progress, a recurring schedule measures from
    // lastInspectionOdo and any other schedule measures from zero. With real values, max 11500,
    // last 10000 and dueOdo 5000 give 1500 / 5000 * 100 = 30. In SQLite, division by zero or a
    // missing MAX_ODO row gives NULL, and COALESCE turns that into 0, so dueDays or dueOdo of 0
    // never fails the query. Schedules with no form have a NULL formName, which never matches
    // LIKE, so they are left out. An empty searchString matches every named form. The % and _
    // characters in searchString are not escaped, so they still act as wildcards. sortOption 1
    // sorts by progress and 2 by form name. Any other value sorts every row by NULL, which leaves
    // the order unspecified.
    final String _sql = "WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0)   ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0)   END AS odoProgress FROM inspection_schedule AS insp LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations) SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress) SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId  WHERE INSPECTION_SCHEDULE.mAction != 3 AND lower(formName) LIKE '%' || lower(?) || '%' ORDER BY (CASE ? WHEN 1 THEN progress WHEN 2 THEN formName END) ASC LIMIT ? OFFSET ?";
    // The four placeholders appear in the SQL in this order: search text, sort option, LIMIT,
    // OFFSET. The bind indices below must follow that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // numPage is bound straight to OFFSET, so callers must pass the number of rows to skip. For
    // example, page 3 of size 20 needs 40.
    _statement.bindLong(_argIndex, numPage);
    // This fails fast if the method is called while a suspending transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is walked twice, once to collect keys and once to build items, so it must
      // support rewinding.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfDalvoVoId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        // Each map starts with keys only, one entry per distinct id. The fetch calls below fill in
        // the values in place. The vehicle map and the max-odometer map are both keyed by vehId.
        final ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new ArrayMap<String, DalvoVoEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
          _collectionDalvoVo.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_2, null);
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_3, null);
        }
        // This rewinds to before the first row. Without it, the second loop would start past the
        // end and return an empty list.
        _cursor.moveToPosition(-1);
        // The related rows are fetched with one lookup per relation instead of one per schedule.
        // Any key with no matching row keeps a null value, and that null is passed into the result
        // item.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionDalvoVo);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // The list is sized to the row count, which is at most pageSize.
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          // The SQL always yields a number for progress, but the mapping still accepts NULL and
          // passes it on.
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final InspectionScheduleEntity _tmpInspectionSchedule;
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
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_2;
          // dueOnOdo is optional. It stays null and is not passed through the BigDecimal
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
          final List<String> _tmp_5;
          // Emails are stored as one string and split into a list. A null list throws, which ends
          // the whole page and the transaction without returning anything.
          _tmp_5 = __userConverters().toList(_tmp_4);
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
          // The stored status text is turned back into a SyncStatus value.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpDalvoVo_1;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfDalvoVoId);
          _tmpDalvoVo_1 = _collectionDalvoVo.get(_tmpKey_7);
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_9);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_10);
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpDalvoVo_1,_tmpProgress,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. An exception
        // before this point ends it unsuccessfully in the outer finally block.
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

  // This is the same page query as the ascending variant, with results in descending order of the
  // chosen sort key. The same rules apply to search text, offset, unknown sort options and forms
  // that are absent.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsDesc(
      final int pageSize, final int numPage, final int sortOption, final String searchString) {
    // This must stay identical to the ascending query except for DESC. Progress math, clamping,
    // the mAction filter and placeholder order are shared.
    final String _sql = "WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0)   ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0)   END AS odoProgress FROM inspection_schedule AS insp LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations) SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress) SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId  WHERE INSPECTION_SCHEDULE.mAction != 3 AND lower(formName) LIKE '%' || lower(?) || '%' ORDER BY (CASE ? WHEN 1 THEN progress WHEN 2 THEN formName END) DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // OFFSET counts rows, not pages, exactly as in the ascending query.
    _statement.bindLong(_argIndex, numPage);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfDalvoVoId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new ArrayMap<String, DalvoVoEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
          _collectionDalvoVo.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_2, null);
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_3, null);
        }
        // This rewinds so the mapping loop sees the first row again.
        _cursor.moveToPosition(-1);
        // The related maps are filled in place here. Missing rows leave nulls in the result items.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionDalvoVo);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final InspectionScheduleEntity _tmpInspectionSchedule;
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
          final List<String> _tmp_5;
          // A null email list aborts the whole page, as in the ascending query.
          _tmp_5 = __userConverters().toList(_tmp_4);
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
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpDalvoVo_1;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfDalvoVoId);
          _tmpDalvoVo_1 = _collectionDalvoVo.get(_tmpKey_7);
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_9);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_10);
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpDalvoVo_1,_tmpProgress,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // The transaction is marked successful only after all items are built.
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
}
