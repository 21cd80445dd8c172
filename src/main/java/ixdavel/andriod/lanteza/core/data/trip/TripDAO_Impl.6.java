package ixdavel.andriod.lanteza.core.data.trip;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

/**
 * Room implementation of {@link TripDAO}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDAO_Impl implements TripDAO {
  private final RoomDatabase __db;

  // One converter instance per DAO turns stored doubles into BigDecimal values.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Turns the stored syncStatus string into a SyncStatus value.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  /**
   * Loads the most recent ongoing trip together with its user, vehicle and organisation.
   */
  @Override
  public TripEntityVehicleOrganisationRef getOngoingTrip() {
    // LIMIT 1 yields at most one row: the ongoing trip with the latest depDate among rows whose
    // mAction is not 3. With no matching row, the method returns null.
    final String _sql = "Select * from TRIPS where mAction != 3 and onGoingTrip = 1 ORDER BY depDate DESC LIMIT 1";
    // Acquired from Room's statement pool with zero bind arguments, because the query has no
    // placeholders. It is returned to the pool in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when the calling thread is inside a suspending Room transaction, where this
    // blocking read must not run.
    __db.assertNotSuspendingTransaction();
    // The main row and the three relation lookups share one transaction, so they read a consistent
    // snapshot. endTransaction in the outer finally always closes it, and because success is
    // marked only after the result is built, any exception thrown in between ends it
    // unsuccessfully.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the column is absent from the result, so a schema without any
        // listed column fails here before any row is read.
        final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfArrDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrDate");
        final int _cursorIndexOfArrLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "arrLatitude");
        final int _cursorIndexOfArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "arrLoc");
        final int _cursorIndexOfArrLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "arrLongitude");
        final int _cursorIndexOfArrOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrOdo");
        final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "depDate");
        final int _cursorIndexOfDepLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "depLatitude");
        final int _cursorIndexOfDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "depLoc");
        final int _cursorIndexOfDepLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "depLongitude");
        final int _cursorIndexOfDepOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "depOdo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfTripBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tripBy");
        final int _cursorIndexOfTripDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDistance");
        final int _cursorIndexOfTripExpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "tripExpenses");
        final int _cursorIndexOfTripFillUps = CursorUtil.getColumnIndexOrThrow(_cursor, "tripFillUps");
        final int _cursorIndexOfTripIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "tripIncome");
        final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfOnGoingTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onGoingTrip");
        final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
        final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "schedTrip");
        final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepDate");
        final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepLoc");
        final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedArrLoc");
        final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndexOrThrow(_cursor, "schedComments");
        final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti1");
        final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti2");
        // Users and vehicles are keyed by string IDs and organisations by long orgId, matching how
        // those columns are read.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass collects only relation keys. The maps deduplicate repeated keys, and each
        // value is a null placeholder until the fetch calls below run.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          // A trip with a null tripBy asks for no user, and its result carries a null user.
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          // vehId and orgId are read without a null check, unlike tripBy, and each is always added
          // as a lookup key.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinds the cursor so the row can be read a second time after the key pass.
        _cursor.moveToPosition(-1);
        // Relations are loaded after every key is known and before the result is built, so the
        // lookups further down read the maps as these calls leave them. A key with no loaded
        // entity yields null from get.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Only the first row is mapped. An empty cursor produces a null result, while the
        // transaction is still marked successful.
        if (_cursor.moveToFirst()) {
          final String _tmpTripId;
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final Long _tmpArrDate;
          if (_cursor.isNull(_cursorIndexOfArrDate)) {
            _tmpArrDate = null;
          } else {
            _tmpArrDate = _cursor.getLong(_cursorIndexOfArrDate);
          }
          // Nullable REAL columns become null BigDecimals, and the converter runs only on non-null
          // doubles. The same pattern repeats for the other coordinate, odometer, speed and
          // distance columns.
          final BigDecimal _tmpArrLatitude;
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
          if (_tmp == null) {
            _tmpArrLatitude = null;
          } else {
            _tmpArrLatitude = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          }
          final String _tmpArrLoc;
          if (_cursor.isNull(_cursorIndexOfArrLoc)) {
            _tmpArrLoc = null;
          } else {
            _tmpArrLoc = _cursor.getString(_cursorIndexOfArrLoc);
          }
          final BigDecimal _tmpArrLongitude;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfArrLongitude)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfArrLongitude);
          }
          if (_tmp_1 == null) {
            _tmpArrLongitude = null;
          } else {
            _tmpArrLongitude = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          }
          final BigDecimal _tmpArrOdo;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfArrOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfArrOdo);
          }
          if (_tmp_2 == null) {
            _tmpArrOdo = null;
          } else {
            _tmpArrOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final BigDecimal _tmpAvgSpeed;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfAvgSpeed);
          }
          if (_tmp_3 == null) {
            _tmpAvgSpeed = null;
          } else {
            _tmpAvgSpeed = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final long _tmpDepDate;
          _tmpDepDate = _cursor.getLong(_cursorIndexOfDepDate);
          final BigDecimal _tmpDepLatitude;
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDepLatitude)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfDepLatitude);
          }
          if (_tmp_4 == null) {
            _tmpDepLatitude = null;
          } else {
            _tmpDepLatitude = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          }
          final String _tmpDepLoc;
          if (_cursor.isNull(_cursorIndexOfDepLoc)) {
            _tmpDepLoc = null;
          } else {
            _tmpDepLoc = _cursor.getString(_cursorIndexOfDepLoc);
          }
          final BigDecimal _tmpDepLongitude;
          final Double _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDepLongitude)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getDouble(_cursorIndexOfDepLongitude);
          }
          if (_tmp_5 == null) {
            _tmpDepLongitude = null;
          } else {
            _tmpDepLongitude = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          }
          final BigDecimal _tmpDepOdo;
          // depOdo is read as a primitive double with no null check, so the converter is always
          // called for it.
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
          _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
          final String _tmpOdoUnit;
          if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
            _tmpOdoUnit = null;
          } else {
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          }
          final java.util.List<java.lang.String> _tmpReceiptImgName;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
          // A null list from toList aborts the whole read with IllegalStateException before the
          // transaction is marked successful. The same non-null rule applies to the expenses,
          // fill-ups and income lists below.
          _tmpReceiptImgName = __userConverters().toList(_tmp_7);
          if (_tmpReceiptImgName == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final String _tmpTripBy;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpTripBy = null;
          } else {
            _tmpTripBy = _cursor.getString(_cursorIndexOfTripBy);
          }
          final BigDecimal _tmpTripDistance;
          final Double _tmp_8;
          if (_cursor.isNull(_cursorIndexOfTripDistance)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getDouble(_cursorIndexOfTripDistance);
          }
          if (_tmp_8 == null) {
            _tmpTripDistance = null;
          } else {
            _tmpTripDistance = __bigDecimalRoomTypeConverter.fromDouble(_tmp_8);
          }
          final java.util.List<java.lang.String> _tmpTripExpenses;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfTripExpenses);
          _tmpTripExpenses = __userConverters().toList(_tmp_9);
          if (_tmpTripExpenses == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final java.util.List<java.lang.String> _tmpTripFillUps;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfTripFillUps);
          _tmpTripFillUps = __userConverters().toList(_tmp_10);
          if (_tmpTripFillUps == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final java.util.List<java.lang.String> _tmpTripIncome;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTripIncome);
          _tmpTripIncome = __userConverters().toList(_tmp_11);
          if (_tmpTripIncome == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final Long _tmpTripTime;
          if (_cursor.isNull(_cursorIndexOfTripTime)) {
            _tmpTripTime = null;
          } else {
            _tmpTripTime = _cursor.getLong(_cursorIndexOfTripTime);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfSyncStatus);
          // syncStatus is read without a null check, and the converter receives the raw string.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // Any non-zero stored integer maps to true.
          _tmpOnGoingTrip = _tmp_13 != 0;
          final int _tmpTripStatus;
          _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
          final Integer _tmpSchedTrip;
          if (_cursor.isNull(_cursorIndexOfSchedTrip)) {
            _tmpSchedTrip = null;
          } else {
            _tmpSchedTrip = _cursor.getInt(_cursorIndexOfSchedTrip);
          }
          final Long _tmpSchedDepDate;
          if (_cursor.isNull(_cursorIndexOfSchedDepDate)) {
            _tmpSchedDepDate = null;
          } else {
            _tmpSchedDepDate = _cursor.getLong(_cursorIndexOfSchedDepDate);
          }
          final String _tmpSchedDepLoc;
          if (_cursor.isNull(_cursorIndexOfSchedDepLoc)) {
            _tmpSchedDepLoc = null;
          } else {
            _tmpSchedDepLoc = _cursor.getString(_cursorIndexOfSchedDepLoc);
          }
          final String _tmpSchedArrLoc;
          if (_cursor.isNull(_cursorIndexOfSchedArrLoc)) {
            _tmpSchedArrLoc = null;
          } else {
            _tmpSchedArrLoc = _cursor.getString(_cursorIndexOfSchedArrLoc);
          }
          final String _tmpSchedComments;
          if (_cursor.isNull(_cursorIndexOfSchedComments)) {
            _tmpSchedComments = null;
          } else {
            _tmpSchedComments = _cursor.getString(_cursorIndexOfSchedComments);
          }
          final Integer _tmpSchedNoti1;
          if (_cursor.isNull(_cursorIndexOfSchedNoti1)) {
            _tmpSchedNoti1 = null;
          } else {
            _tmpSchedNoti1 = _cursor.getInt(_cursorIndexOfSchedNoti1);
          }
          final Integer _tmpSchedNoti2;
          if (_cursor.isNull(_cursorIndexOfSchedNoti2)) {
            _tmpSchedNoti2 = null;
          } else {
            _tmpSchedNoti2 = _cursor.getInt(_cursorIndexOfSchedNoti2);
          }
          final TripEntity _tmpTrip;
          // All values are passed by position, so this order must match the TripEntity
          // constructor's parameter order exactly; swapping two same-typed arguments would compile
          // and silently misassign fields.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_3;
          // The user key is re-read with the same null rule as the key pass, so the lookup matches
          // what was requested.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            _tmpUser = _collectionUser.get(_tmpKey_3);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
        } else {
          _result = null;
        }
        // Marked only after the result is fully built; an exception above skips this call.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on every path, including exceptions. The
        // statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
