package ixdavel.andriod.lanteza.core.data.trip;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

/**
 * Reads one trip together with its user, vehicle and organisation. Each check method returns the
 * first trip, with mAction other than 3, whose list column contains the given text, or null when
 * none does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDAO_Impl implements TripDAO {
  // Converters are created once per DAO and shared by every read in it.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Reached only through __userConverters(), which the list columns below use.
  private UserConverters __userConverters;

  private final RoomDatabase __db;

  @Override
  public TripEntityVehicleOrganisationRef checkForFillUp(final String tripFillups) {
    // LIKE with '%' on both sides matches the argument anywhere inside the stored tripFillUps
    // text, not the whole value. An argument "ab" also matches a row whose text contains "xaby".
    // SQLite's LIKE ignores ASCII case by default, and any '%' or '_' inside the argument acts as
    // a wildcard too. Rows whose mAction is 3 are left out.
    final String _sql = "Select * from TRIPS where tripFillUps LIKE '%'||?||'%' and mAction != 3";
    // Takes a query with one argument slot, matching the single '?' in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tripFillups);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the main query and the three relationship fetches, so all of them see
    // one database state. It is marked successful only after the result is built. An exception
    // anywhere before that skips the mark, and endTransaction in the outer finally then ends it
    // without success.
    __db.beginTransaction();
    try {
      // The cursor is walked twice, once for keys and once for values, so it has to support moving
      // back to the start.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are resolved by name once, before any row is read. A missing column
        // throws here instead of giving wrong data later.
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
        final int _cursorIndexOfIsOnGoingTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onGoingTrip");
        final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
        final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "schedTrip");
        final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepDate");
        final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepLoc");
        final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedArrLoc");
        final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndexOrThrow(_cursor, "schedComments");
        final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti1");
        final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti2");
        // First pass over the cursor collects each distinct related key once. These maps collapse
        // duplicate keys, so ten trips on the same vehicle cause one vehicle lookup, not ten.
        // Values start as null and are read back after the fetch calls below.
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          // A trip with a NULL tripBy adds no user key. Its result then carries a null user
          // instead of a lookup with a null key.
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // The key pass left the cursor after the last row. It has to be rewound before any row can
        // be read again.
        _cursor.moveToPosition(-1);
        // These fetches run inside the same transaction as the trip query. The lookups further
        // down read whatever each call leaves under each key, and a key still holding null gives a
        // null part in the result.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Only the first matching row becomes the result. Any further rows are ignored here,
        // although their user, vehicle and organisation keys were still collected and fetched
        // above. The query has no ORDER BY, so it does not fix which matching row comes first.
        if(_cursor.moveToFirst()) {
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
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
          final BigDecimal _tmpArrLatitude;
          // Coordinates, odometer and speed are read as REAL and pass through a double before
          // becoming BigDecimal, so they carry no more precision than a double. A NULL column
          // stays null, and the converter is never called with null.
          _tmpArrLatitude = _tmp == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpArrLoc;
          if (_cursor.isNull(_cursorIndexOfArrLoc)) {
            _tmpArrLoc = null;
          } else {
            _tmpArrLoc = _cursor.getString(_cursorIndexOfArrLoc);
          }
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfArrLongitude)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfArrLongitude);
          }
          final BigDecimal _tmpArrLongitude;
          _tmpArrLongitude = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfArrOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfArrOdo);
          }
          final BigDecimal _tmpArrOdo;
          _tmpArrOdo = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfAvgSpeed);
          }
          final BigDecimal _tmpAvgSpeed;
          _tmpAvgSpeed = _tmp_3 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          // depDate is read as a primitive long with no NULL check, so the entity always receives
          // a value.
          _tmpDepDate = _cursor.getLong(_cursorIndexOfDepDate);
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDepLatitude)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfDepLatitude);
          }
          final BigDecimal _tmpDepLatitude;
          _tmpDepLatitude = _tmp_4 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpDepLoc;
          if (_cursor.isNull(_cursorIndexOfDepLoc)) {
            _tmpDepLoc = null;
          } else {
            _tmpDepLoc = _cursor.getString(_cursorIndexOfDepLoc);
          }
          final Double _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDepLongitude)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getDouble(_cursorIndexOfDepLongitude);
          }
          final BigDecimal _tmpDepLongitude;
          _tmpDepLongitude = _tmp_5 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          final double _tmp_6;
          // depOdo is read as a primitive double with no NULL check, unlike arrOdo, so the
          // converter always receives a number here.
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
          final BigDecimal _tmpDepOdo;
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
          final List<String> _tmp_8;
          // The list columns are read without a NULL check and handed straight to the converter. A
          // null list coming back is not accepted: the read throws IllegalStateException, the
          // cursor and statement are still released in the finally blocks, and the transaction
          // ends unsuccessful.
          _tmp_8 = __userConverters().toList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_8;
          }
          final String _tmpTripBy;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpTripBy = null;
          } else {
            _tmpTripBy = _cursor.getString(_cursorIndexOfTripBy);
          }
          final Double _tmp_9;
          if (_cursor.isNull(_cursorIndexOfTripDistance)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getDouble(_cursorIndexOfTripDistance);
          }
          final BigDecimal _tmpTripDistance;
          _tmpTripDistance = _tmp_9 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_9);
          final List<String> _tmpTripExpenses;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfTripExpenses);
          final List<String> _tmp_11;
          _tmp_11 = __userConverters().toList(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripExpenses = _tmp_11;
          }
          final List<String> _tmpTripFillUps;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfTripFillUps);
          final List<String> _tmp_13;
          _tmp_13 = __userConverters().toList(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripFillUps = _tmp_13;
          }
          final List<String> _tmpTripIncome;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfTripIncome);
          final List<String> _tmp_15;
          _tmp_15 = __userConverters().toList(_tmp_14);
          if (_tmp_15 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripIncome = _tmp_15;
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
          final String _tmp_16;
          _tmp_16 = _cursor.getString(_cursorIndexOfSyncStatus);
          // syncStatus has no NULL check. A NULL column reaches the converter as a null string.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_16);
          final boolean _tmpIsOnGoingTrip;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsOnGoingTrip);
          // Any non-zero integer counts as true. Both 1 and 2 give an ongoing trip, and only 0
          // gives false.
          _tmpIsOnGoingTrip = _tmp_17 != 0;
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
          // Arguments must follow TripEntity's parameter order exactly. Many neighbours share a
          // type (String, Long, BigDecimal, Integer), so swapping two of them would still compile
          // and put values in the wrong fields.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpIsOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_3;
          // The user key is read again from tripBy with the same rule as the key pass, so a NULL
          // tripBy means no user lookup.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            _tmpUser = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          // Vehicle and organisation keys are used without a null check, the same way they were
          // collected above, so every row gets a lookup in those maps.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
        } else {
          // When no row matches, the method returns null, and the transaction is still marked
          // successful.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the statement run even when building the result throws.
        // After release the statement goes back for reuse, so it must not be touched again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TripEntityVehicleOrganisationRef checkForIncome(final String tripIncome) {
    // Rows with mAction 3 are left out here as well.
    final String _sql = "Select * from TRIPS where tripIncome LIKE '%'||?||'%' and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tripIncome);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the trip query and the relationship fetches. It is marked successful
    // only once the result exists.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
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
        final int _cursorIndexOfIsOnGoingTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onGoingTrip");
        final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
        final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "schedTrip");
        final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepDate");
        final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepLoc");
        final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedArrLoc");
        final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndexOrThrow(_cursor, "schedComments");
        final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti1");
        final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti2");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collects each distinct user, vehicle and organisation key once before any entity is
        // built.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinds after the key pass so the first row can be read again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // As in checkForFillUp, only the first matching row is used, and the query does not fix
        // which one that is.
        if(_cursor.moveToFirst()) {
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
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
          final BigDecimal _tmpArrLatitude;
          _tmpArrLatitude = _tmp == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpArrLoc;
          if (_cursor.isNull(_cursorIndexOfArrLoc)) {
            _tmpArrLoc = null;
          } else {
            _tmpArrLoc = _cursor.getString(_cursorIndexOfArrLoc);
          }
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfArrLongitude)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfArrLongitude);
          }
          final BigDecimal _tmpArrLongitude;
          _tmpArrLongitude = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfArrOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfArrOdo);
          }
          final BigDecimal _tmpArrOdo;
          _tmpArrOdo = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfAvgSpeed);
          }
          final BigDecimal _tmpAvgSpeed;
          _tmpAvgSpeed = _tmp_3 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDepLatitude)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfDepLatitude);
          }
          final BigDecimal _tmpDepLatitude;
          _tmpDepLatitude = _tmp_4 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpDepLoc;
          if (_cursor.isNull(_cursorIndexOfDepLoc)) {
            _tmpDepLoc = null;
          } else {
            _tmpDepLoc = _cursor.getString(_cursorIndexOfDepLoc);
          }
          final Double _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDepLongitude)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getDouble(_cursorIndexOfDepLongitude);
          }
          final BigDecimal _tmpDepLongitude;
          _tmpDepLongitude = _tmp_5 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
          final BigDecimal _tmpDepOdo;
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
          final List<String> _tmp_8;
          // A null list from the converter ends the read with IllegalStateException and an
          // unsuccessful transaction.
          _tmp_8 = __userConverters().toList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_8;
          }
          final String _tmpTripBy;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpTripBy = null;
          } else {
            _tmpTripBy = _cursor.getString(_cursorIndexOfTripBy);
          }
          final Double _tmp_9;
          if (_cursor.isNull(_cursorIndexOfTripDistance)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getDouble(_cursorIndexOfTripDistance);
          }
          final BigDecimal _tmpTripDistance;
          _tmpTripDistance = _tmp_9 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_9);
          final List<String> _tmpTripExpenses;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfTripExpenses);
          final List<String> _tmp_11;
          _tmp_11 = __userConverters().toList(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripExpenses = _tmp_11;
          }
          final List<String> _tmpTripFillUps;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfTripFillUps);
          final List<String> _tmp_13;
          _tmp_13 = __userConverters().toList(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripFillUps = _tmp_13;
          }
          final List<String> _tmpTripIncome;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfTripIncome);
          final List<String> _tmp_15;
          _tmp_15 = __userConverters().toList(_tmp_14);
          if (_tmp_15 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripIncome = _tmp_15;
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
          final String _tmp_16;
          _tmp_16 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_16);
          final boolean _tmpIsOnGoingTrip;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsOnGoingTrip);
          // Any non-zero integer counts as an ongoing trip, and only 0 gives false.
          _tmpIsOnGoingTrip = _tmp_17 != 0;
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
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpIsOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            _tmpUser = _collectionUsers.get(_tmpKey_3);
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
          // No matching row gives null, and the transaction is still marked successful.
          _result = null;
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
}
