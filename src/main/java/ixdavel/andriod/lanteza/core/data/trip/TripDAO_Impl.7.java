package ixdavel.andriod.lanteza.core.data.trip;

import flow.Flow;

import dbutil.CursorIndexes;
import dbutil.DatabaseQueries;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

public final class TripDAO_Impl implements TripDAO {
  private final RoomDatabase __db;

  @Override
  public Flow<List<TripEntityVehicleOrganisationRef>> getRecent() {
    // Only the two trips with the latest depDate are returned. Ongoing trips (onGoingTrip
    // non-zero) and rows whose mAction is 3 are left out, so an empty table or one holding only
    // such rows emits an empty list.
    final String _sql = "Select * from TRIPS where mAction != 3 and onGoingTrip = 0 ORDER BY depDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the query whenever any listed table changes, not just TRIPS, because the
    // result also carries users, vehicles and organisations. A table left off this list would let
    // its edits go unseen until some other listed table changed.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS",
        "VEHICLE","ORGANISATION","TRIPS"}, new Callable<List<TripEntityVehicleOrganisationRef>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<TripEntityVehicleOrganisationRef> call() {
        // The trip rows and the three related lookups run in one transaction so they read one
        // consistent state. Without it, a user, vehicle or organisation could change or vanish
        // between the two reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DatabaseQueries.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTripId = CursorIndexes.getColumnIndex(_cursor, "tripId");
            final int _cursorIndexOfUserId = CursorIndexes.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfVehId = CursorIndexes.getColumnIndex(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorIndexes.getColumnIndex(_cursor, "orgId");
            final int _cursorIndexOfArrDate = CursorIndexes.getColumnIndex(_cursor, "arrDate");
            final int _cursorIndexOfArrLatitude = CursorIndexes.getColumnIndex(_cursor, "arrLatitude");
            final int _cursorIndexOfArrLoc = CursorIndexes.getColumnIndex(_cursor, "arrLoc");
            final int _cursorIndexOfArrLongitude = CursorIndexes.getColumnIndex(_cursor, "arrLongitude");
            final int _cursorIndexOfArrOdo = CursorIndexes.getColumnIndex(_cursor, "arrOdo");
            final int _cursorIndexOfAvgSpeed = CursorIndexes.getColumnIndex(_cursor, "avgSpeed");
            final int _cursorIndexOfComments = CursorIndexes.getColumnIndex(_cursor, "comments");
            final int _cursorIndexOfCurrency = CursorIndexes.getColumnIndex(_cursor, "currency");
            final int _cursorIndexOfDepDate = CursorIndexes.getColumnIndex(_cursor, "depDate");
            final int _cursorIndexOfDepLatitude = CursorIndexes.getColumnIndex(_cursor, "depLatitude");
            final int _cursorIndexOfDepLoc = CursorIndexes.getColumnIndex(_cursor, "depLoc");
            final int _cursorIndexOfDepLongitude = CursorIndexes.getColumnIndex(_cursor, "depLongitude");
            final int _cursorIndexOfDepOdo = CursorIndexes.getColumnIndex(_cursor, "depOdo");
            final int _cursorIndexOfOdoUnit = CursorIndexes.getColumnIndex(_cursor, "odoUnit");
            final int _cursorIndexOfReceiptImgName = CursorIndexes.getColumnIndex(_cursor, "receiptImgName");
            final int _cursorIndexOfTripBy = CursorIndexes.getColumnIndex(_cursor, "tripBy");
            final int _cursorIndexOfTripDistance = CursorIndexes.getColumnIndex(_cursor, "tripDistance");
            final int _cursorIndexOfTripExpenses = CursorIndexes.getColumnIndex(_cursor, "tripExpenses");
            final int _cursorIndexOfTripFillUps = CursorIndexes.getColumnIndex(_cursor, "tripFillUps");
            final int _cursorIndexOfTripIncome = CursorIndexes.getColumnIndex(_cursor, "tripIncome");
            final int _cursorIndexOfTripTime = CursorIndexes.getColumnIndex(_cursor, "tripTime");
            final int _cursorIndexOfMAction = CursorIndexes.getColumnIndex(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorIndexes.getColumnIndex(_cursor, "syncStatus");
            final int _cursorIndexOfOnGoingTrip = CursorIndexes.getColumnIndex(_cursor, "onGoingTrip");
            final int _cursorIndexOfTripStatus = CursorIndexes.getColumnIndex(_cursor, "tripStatus");
            final int _cursorIndexOfSchedTrip = CursorIndexes.getColumnIndex(_cursor, "schedTrip");
            final int _cursorIndexOfSchedDepDate = CursorIndexes.getColumnIndex(_cursor, "schedDepDate");
            final int _cursorIndexOfSchedDepLoc = CursorIndexes.getColumnIndex(_cursor, "schedDepLoc");
            final int _cursorIndexOfSchedArrLoc = CursorIndexes.getColumnIndex(_cursor, "schedArrLoc");
            final int _cursorIndexOfSchedComments = CursorIndexes.getColumnIndex(_cursor, "schedComments");
            final int _cursorIndexOfSchedNoti1 = CursorIndexes.getColumnIndex(_cursor, "schedNoti1");
            final int _cursorIndexOfSchedNoti2 = CursorIndexes.getColumnIndex(_cursor, "schedNoti2");
            // These maps hold each distinct related key once, with a null value as a placeholder.
            // Many trips sharing a vehicle or organisation cause only one lookup per key.
            final androidx.collection.ArrayMap<String, UserEntity> _collectionRef = new androidx.collection.ArrayMap<String, UserEntity>();
            final androidx.collection.ArrayMap<String, VehicleEntity> _collectionRef_1 = new androidx.collection.ArrayMap<String, VehicleEntity>();
            final androidx.collection.LongSparseArray<OrganisationEntity> _collectionRef_2 = new androidx.collection.LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // tripBy may be NULL. Such a row adds no user key and later gets a null user without
              // a map lookup.
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey != null) {
                _collectionRef.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              // vehId and orgId are read with no NULL check, so every trip row contributes a
              // vehicle key and an organisation key.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionRef_1.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionRef_2.put(_tmpKey_2, null);
            }
            // The first pass left the cursor past the last row. Rewinding to -1 lets the next
            // moveToNext land on row 0; without it the second loop would build an empty list.
            _cursor.moveToPosition(-1);
            // The related rows are looked up only after every key has been gathered from the
            // cursor. Each map is passed with null values and is read back by the same keys below.
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionRef);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionRef_1);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionRef_2);
            // The capacity is the row count, which the LIMIT keeps at two or fewer.
            final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripEntityVehicleOrganisationRef _item;
              final TripEntity _tmpTripEntity;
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
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
              }
              // Nullable REAL columns stay null rather than becoming zero. Only non-null doubles
              // go through the BigDecimal converter, so the value is whatever double precision
              // SQLite stored, e.g. 12.3 read as the nearest double.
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
              // depOdo is read with no NULL check and always converted, unlike the arrival
              // odometer.
              final double _tmp_6;
              _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
              final BigDecimal _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
              final String _tmpOdoUnit;
              if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
                _tmpOdoUnit = null;
              } else {
                _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_7;
              // List columns are stored as a single string and split by the converter. If it
              // returns null for a row, the exception aborts the whole emission: no partial list
              // is returned, the cursor is closed and the transaction ends without being marked
              // successful.
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_8;
              _tmp_8 = __userConverters.toList(_tmp_7);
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
              final BigDecimal _tmpTripDistance;
              final Double _tmp_9;
              if (_cursor.isNull(_cursorIndexOfTripDistance)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getDouble(_cursorIndexOfTripDistance);
              }
              if (_tmp_9 == null) {
                _tmpTripDistance = null;
              } else {
                _tmpTripDistance = __bigDecimalRoomTypeConverter.fromDouble(_tmp_9);
              }
              final List<String> _tmpTripExpenses;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfTripExpenses);
              final List<String> _tmp_11;
              _tmp_11 = __userConverters.toList(_tmp_10);
              if (_tmp_11 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripExpenses = _tmp_11;
              }
              final List<String> _tmpTripFillUps;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfTripFillUps);
              final List<String> _tmp_13;
              _tmp_13 = __userConverters.toList(_tmp_12);
              if (_tmp_13 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripFillUps = _tmp_13;
              }
              final List<String> _tmpTripIncome;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfTripIncome);
              final List<String> _tmp_15;
              _tmp_15 = __userConverters.toList(_tmp_14);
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
              // The sync state is stored as text and mapped back through the converter, so the
              // stored strings must match what that converter accepts.
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
              // The flag is stored as an integer and any non-zero value reads as true. The WHERE
              // clause admits only 0, so every entity built here has it false.
              _tmpOnGoingTrip = _tmp_17 != 0;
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
              _tmpTripEntity = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
              final UserEntity _tmpTrip_byAlias;
              final String _tmpKey_3;
              // tripBy is read again to look up the user gathered in the first pass; a NULL tripBy
              // gives a null user.
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey_3 != null) {
                _tmpTrip_byAlias = _collectionRef.get(_tmpKey_3);
              } else {
                _tmpTrip_byAlias = null;
              }
              final VehicleEntity _tmpVehicleAlias;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              // If no vehicle was found for vehId, get returns null and the trip is still
              // returned, only without its vehicle.
              _tmpVehicleAlias = _collectionRef_1.get(_tmpKey_4);
              final OrganisationEntity _tmpOrganisationAlias;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              // Organisations are keyed by the long orgId. A missing entry yields a null
              // organisation, not an error.
              _tmpOrganisationAlias = _collectionRef_2.get(_tmpKey_5);
              // Each item pairs the trip with its user, vehicle and organisation, any of which may
              // be null as noted above.
              _item = new TripEntityVehicleOrganisationRef(_tmpTripEntity,_tmpTrip_byAlias,_tmpVehicleAlias,_tmpOrganisationAlias);
              _result.add(_item);
            }
            // This is reached only when every row has mapped without throwing. The endTransaction
            // in the outer finally then ends the read transaction either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally, so it is always closed before the
            // transaction ends, even when mapping throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

}
