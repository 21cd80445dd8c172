package ixdavel.andriod.lanteza.core.data.trip;

import dbutil.IssueViewModel;
import dbutil.ScanMode;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.List;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

// The TripDAO implementation that reads trips from the database together with
// their user, vehicle and organisation records.
public final class TripDAO_Impl implements TripDAO {
  private final RoomDatabase __db;

  /**
   * The BigDecimal converter is used for every REAL column that maps to BigDecimal.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Turns the stored syncStatus text into a SyncStatus.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  /**
   * Returns the trip with the given tripId together with its user, vehicle and organisation.
   * Returns null if no row matches.
   */
  @Override
  public TripEntityVehicleOrganisationRef getRecord(String tripKey) {
    final String _sql = "Select * from TRIPS where tripId = ?";
    // The statement has one bind slot, for tripKey. It comes from Room's shared pool and has to be
    // released, which happens in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tripKey);
    // The main query and the three relation fetches run in one transaction so they all read the
    // same state of the database. Room rejects this blocking call when it is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
      try {
        // Column positions are looked up once by name before any row is read. If a named column is
        // missing from TRIPS, this throws.
        final int _cursorIndexOfTripId = ScanMode.getColumnIndexOrThrow(_cursor, "tripId");
        final int _cursorIndexOfUserId = ScanMode.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = ScanMode.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOrgId = ScanMode.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfArrDate = ScanMode.getColumnIndexOrThrow(_cursor, "arrDate");
        final int _cursorIndexOfArrLatitude = ScanMode.getColumnIndexOrThrow(_cursor, "arrLatitude");
        final int _cursorIndexOfArrLoc = ScanMode.getColumnIndexOrThrow(_cursor, "arrLoc");
        final int _cursorIndexOfArrLongitude = ScanMode.getColumnIndexOrThrow(_cursor, "arrLongitude");
        final int _cursorIndexOfArrOdo = ScanMode.getColumnIndexOrThrow(_cursor, "arrOdo");
        final int _cursorIndexOfAvgSpeed = ScanMode.getColumnIndexOrThrow(_cursor, "avgSpeed");
        final int _cursorIndexOfComments = ScanMode.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCurrency = ScanMode.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDepDate = ScanMode.getColumnIndexOrThrow(_cursor, "depDate");
        final int _cursorIndexOfDepLatitude = ScanMode.getColumnIndexOrThrow(_cursor, "depLatitude");
        final int _cursorIndexOfDepLoc = ScanMode.getColumnIndexOrThrow(_cursor, "depLoc");
        final int _cursorIndexOfDepLongitude = ScanMode.getColumnIndexOrThrow(_cursor, "depLongitude");
        final int _cursorIndexOfDepOdo = ScanMode.getColumnIndexOrThrow(_cursor, "depOdo");
        final int _cursorIndexOfOdoUnit = ScanMode.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfReceiptImgName = ScanMode.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfTripBy = ScanMode.getColumnIndexOrThrow(_cursor, "tripBy");
        final int _cursorIndexOfTripDistance = ScanMode.getColumnIndexOrThrow(_cursor, "tripDistance");
        final int _cursorIndexOfTripExpenses = ScanMode.getColumnIndexOrThrow(_cursor, "tripExpenses");
        final int _cursorIndexOfTripFillUps = ScanMode.getColumnIndexOrThrow(_cursor, "tripFillUps");
        final int _cursorIndexOfTripIncome = ScanMode.getColumnIndexOrThrow(_cursor, "tripIncome");
        final int _cursorIndexOfTripTime = ScanMode.getColumnIndexOrThrow(_cursor, "tripTime");
        final int _cursorIndexOfMAction = ScanMode.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = ScanMode.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfOnGoingTrip = ScanMode.getColumnIndexOrThrow(_cursor, "onGoingTrip");
        final int _cursorIndexOfTripStatus = ScanMode.getColumnIndexOrThrow(_cursor, "tripStatus");
        final int _cursorIndexOfSchedTrip = ScanMode.getColumnIndexOrThrow(_cursor, "schedTrip");
        final int _cursorIndexOfSchedDepDate = ScanMode.getColumnIndexOrThrow(_cursor, "schedDepDate");
        final int _cursorIndexOfSchedDepLoc = ScanMode.getColumnIndexOrThrow(_cursor, "schedDepLoc");
        final int _cursorIndexOfSchedArrLoc = ScanMode.getColumnIndexOrThrow(_cursor, "schedArrLoc");
        final int _cursorIndexOfSchedComments = ScanMode.getColumnIndexOrThrow(_cursor, "schedComments");
        final int _cursorIndexOfSchedNoti1 = ScanMode.getColumnIndexOrThrow(_cursor, "schedNoti1");
        final int _cursorIndexOfSchedNoti2 = ScanMode.getColumnIndexOrThrow(_cursor, "schedNoti2");
        // Each key in these maps starts with a null value and is then passed to the matching fetch
        // below. The user map is keyed by the tripBy column, not by userId.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        // Organisation keys are the primitive orgId, so the map is a LongSparseArray rather than
        // an ArrayMap.
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the relation keys first so the related rows can be loaded in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          // A trip with no tripBy adds no user key, so it later gets a null user. Duplicate keys
          // collapse into one map entry.
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          // vehId and orgId are read without a null check, unlike tripBy.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // This rewinds to before the first row after the key pass. The result below then uses
        // moveToFirst, so only the first matching row is turned into a trip.
        _cursor.moveToPosition(-1);
        // The lookups further down read whatever values these calls leave in the maps. A key whose
        // value is still null gives a null related entity.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // With no matching trip, the method returns null instead of throwing.
        if (_cursor.moveToFirst()) {
          final TripEntity _tmpTrip;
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
          final BigDecimal _tmpArrLatitude;
          // Nullable REAL columns go through a boxed Double first, so SQL NULL stays null instead
          // of becoming 0.0 before conversion to BigDecimal.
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
          // depDate is read as a primitive, with no null check, unlike arrDate.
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
          // depOdo is a primitive double and always goes through the converter. The other odometer
          // and coordinate columns may be null.
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
          _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
          final String _tmpOdoUnit;
          if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
            _tmpOdoUnit = null;
          } else {
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
          // The list columns must convert to a non-null list. A null list throws
          // IllegalStateException, which aborts the whole read and ends the transaction without
          // success.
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
          final List<String> _tmpTripExpenses;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfTripExpenses);
          _tmpTripExpenses = __userConverters().toList(_tmp_9);
          if (_tmpTripExpenses == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final List<String> _tmpTripFillUps;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfTripFillUps);
          _tmpTripFillUps = __userConverters().toList(_tmp_10);
          if (_tmpTripFillUps == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final List<String> _tmpTripIncome;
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
          // Sync status is stored as text and turned into a SyncStatus here.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // onGoingTrip is stored as an integer, and any non-zero value reads as true. For
          // example, 1 or 2 gives true and 0 gives false.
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
          // The arguments are positional. Their order must match the TripEntity constructor,
          // because neighbouring fields of the same type would swap silently.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpP;
          final String _tmpKey_3;
          // The tripBy key is read again from the same row with the same null rule as the key
          // pass, so the lookup matches what was collected.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            _tmpP = _collectionUser.get(_tmpKey_3);
          } else {
            _tmpP = null;
          }
          final VehicleEntity _tmpP_1;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          // The vehicle and organisation lookups use the same columns as the key pass, vehId and
          // orgId.
          _tmpP_1 = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpP_2;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpP_2 = _collectionOrganisation.get(_tmpKey_5);
          // The order is trip, then user, then vehicle, then organisation.
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpP,_tmpP_1,_tmpP_2);
        } else {
          _result = null;
        }
        // This is marked successful only once the result is built. If any step above throws, the
        // transaction ends without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement goes back to the pool.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs after the cursor is closed and the statement released, so the transaction ends
      // last on both the normal path and the throwing path.
      __db.endTransaction();
    }
  }

}
