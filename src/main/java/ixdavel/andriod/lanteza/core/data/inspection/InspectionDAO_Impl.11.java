package ixdavel.andriod.lanteza.core.data.inspection;

import util.CommonViewModel;
import util.CursorUtil;
import util.IssueViewModel;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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
 * Room data access for inspection schedules: each listing method builds one SQL query, maps every
 * row to an InspectionScheduleEntity and attaches its form, vehicle, max odometer and organisation
 * rows.
 */
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;

  /**
   * Turns the stored syncStatus text into a SyncStatus while rows are mapped.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Odometer columns are read as doubles and converted to BigDecimal through this converter.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private UserConverters __userConverters;

  /**
   * Lists schedules for the given vehicle ids whose form name contains orderBy, sorted ascending
   * by the key chosen by orderByOption, with maxDate as LIMIT and startIndex as OFFSET.
   */
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsAsc(
      final int maxDate, final int startIndex, final int orderByOption, final String orderBy,
      final List<String> selectedVehicleIds) {
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    // Date progress is the elapsed share of dueDays as a percentage. The subtraction is in
    // seconds, so lastInspectionDate has to hold epoch seconds for the result to mean elapsed
    // time. For example, 15 days since the last inspection with dueDays 30 gives 1296000 * 100 /
    // 2592000 = 50. A dueDays of 0 makes SQLite return NULL for the division, and COALESCE turns
    // that into 0.
    _stringBuilder.append("WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0) ");
    // Non-recurring schedules measure from odometer zero. For example, maxOdo 12000 and dueOdo
    // 5000 give 240, which the clamp below cuts to 100. For recurring schedules the distance
    // counts from lastInspectionOdo instead: 12000 - 10000 over 5000 gives 40.
    _stringBuilder.append("  ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0)");
    _stringBuilder.append("   END AS odoProgress FROM inspection_schedule AS insp");
    // A vehicle with no MAX_ODO row yields NULL arithmetic here, so its odometer progress falls
    // back to 0.
    _stringBuilder.append(" LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId");
    // Rows with mAction 3 are dropped both here and in the outer WHERE, so every listed schedule
    // finds exactly one progress row. Both percentages are clamped to 0..100 so a future date or a
    // lower odometer can't go negative.
    _stringBuilder.append(" WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations)");
    // Progress is whichever of the two percentages is further along. The cast truncates, so 49.9
    // becomes 49.
    _stringBuilder.append(" SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress)");
    // Forms are left-joined, but the formName filter below rejects NULL, so schedules without a
    // matching form never appear.
    _stringBuilder.append(" SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId ");
    // Each vehicle id takes one bind parameter, so the list size counts against SQLite's limit on
    // host parameters.
    _stringBuilder.append(" WHERE INSPECTION_SCHEDULE.mAction != 3 AND INSPECTION_SCHEDULE.vehId in (");
    final int _inputSize = selectedVehicleIds.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    // Case-insensitive substring match on the form name. A '%' or '_' inside the bound text still
    // acts as a LIKE wildcard.
    _stringBuilder.append(") AND lower(formName) LIKE '%' || lower(");
    _stringBuilder.append("?");
    // The bound selector picks the sort key: 1 sorts by progress and 2 by formName. Any other
    // value makes every key NULL, which leaves the row order unspecified.
    _stringBuilder.append(") || '%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN progress WHEN 2 THEN formName END) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per vehicle id plus four scalars. For example, 3 ids give 7 parameters: ids at
    // 1..3, the name filter at 4, the sort selector at 5, LIMIT at 6 and OFFSET at 7.
    final int _argCount = _inputSize + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : selectedVehicleIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Indices are 1-based and must follow the placeholder order in the SQL text, not the order of
    // the method parameters.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, orderBy);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, orderByOption);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, maxDate);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, startIndex);
    // Room rejects a blocking transaction on a thread already inside a suspending one.
    __db.assertNotSuspendingTransaction();
    // The main query and the four relation lookups run in one transaction, so the attached rows
    // come from the same database state as the schedules.
    __db.beginTransaction();
    try {
      final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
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
        final int _cursorIndexOfProgress = CursorUtil.e(_cursor, "progress");
        // Keys go in with null values. Repeated ids collapse to one entry, so each related row is
        // fetched once however many schedules share it.
        final ArrayMap<String, DalvoVoEntity> _collectionInspectionForms = new ArrayMap<String, DalvoVoEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the relation keys first so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          _collectionInspectionForms.put(_cursor.getString(_cursorIndexOfDalvoVoId), null);
          _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionOrganisation.l(_cursor.getLong(_cursorIndexOfOrgId), null);
        }
        // Rewinds before the first row so the mapping loop below sees every row again.
        _cursor.moveToPosition(-1);
        // These lookups must finish before the second pass, because that pass reads the filled-in
        // values from these maps.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionInspectionForms);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Sized from the row count, since every row produces exactly one item.
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          // Kept nullable because progress arrives through a LEFT OUTER JOIN.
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
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          final BigDecimal _tmpLastInspectionOdo;
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          final BigDecimal _tmpDueOdo;
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo;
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
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          final BigDecimal _tmpOdoThreshold;
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_4);
          // A NULL result here throws, which aborts the whole call before the transaction is
          // marked successful, so no partial list is returned.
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
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpInspectionFormsItem;
          final String _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
          // A key with no related row maps to null, and the item then carries null for that
          // relation.
          _tmpInspectionFormsItem = _collectionInspectionForms.get(_tmpKey);
          final VehicleEntity _tmpVehicleItem;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleItem = _collectionVehicle.get(_tmpKey_1);
          final VehicleMaxOdoEntity _tmpMaxOdoItem;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdoItem = _collectionMaxOdo.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationItem;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationItem = _collectionOrganisation.f(_tmpKey_3);
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionFormsItem,_tmpProgress,_tmpVehicleItem,_tmpMaxOdoItem,_tmpOrganisationItem);
          _result.add(_item);
        }
        // Reached only after every row has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed even when mapping throws.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      // Ends the transaction on every path. It commits only if it was marked successful above.
      __db.endTransaction();
    }
  }

  /**
   * Same query, bindings and mapping as getInspectionScheduleListItemsAsc. Only the sort direction
   * differs.
   */
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsDesc(
      final int maxDate, final int startIndex, final int orderByOption, final String orderBy,
      final List<String> selectedVehicleIds) {
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0) ");
    _stringBuilder.append("ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0) ");
    _stringBuilder.append("  END AS odoProgress FROM inspection_schedule AS insp");
    _stringBuilder.append(" LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId");
    _stringBuilder.append(" WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations)");
    _stringBuilder.append(" SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress)");
    _stringBuilder.append(" SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId ");
    _stringBuilder.append(" WHERE INSPECTION_SCHEDULE.mAction != 3 AND INSPECTION_SCHEDULE.vehId in (");
    final int _inputSize = selectedVehicleIds.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND lower(formName) LIKE '%' || lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(") || '%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    // SQLite sorts NULL lowest, so descending order puts rows with a NULL sort key last, whereas
    // the ascending variant puts them first.
    _stringBuilder.append(" WHEN 1 THEN progress WHEN 2 THEN formName END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : selectedVehicleIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, orderBy);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, orderByOption);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, maxDate);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, startIndex);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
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
        final int _cursorIndexOfProgress = CursorUtil.e(_cursor, "progress");
        final ArrayMap<String, DalvoVoEntity> _collectionInspectionForms = new ArrayMap<String, DalvoVoEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the relation keys first so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          _collectionInspectionForms.put(_cursor.getString(_cursorIndexOfDalvoVoId), null);
          _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionOrganisation.l(_cursor.getLong(_cursorIndexOfOrgId), null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionInspectionForms);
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
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          final BigDecimal _tmpLastInspectionOdo;
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          final BigDecimal _tmpDueOdo;
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo;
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
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          final BigDecimal _tmpOdoThreshold;
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_4);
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
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpInspectionFormsItem;
          final String _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
          _tmpInspectionFormsItem = _collectionInspectionForms.get(_tmpKey);
          final VehicleEntity _tmpVehicleItem;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleItem = _collectionVehicle.get(_tmpKey_1);
          final VehicleMaxOdoEntity _tmpMaxOdoItem;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdoItem = _collectionMaxOdo.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationItem;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationItem = _collectionOrganisation.f(_tmpKey_3);
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionFormsItem,_tmpProgress,_tmpVehicleItem,_tmpMaxOdoItem,_tmpOrganisationItem);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
