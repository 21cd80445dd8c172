package ixdavel.andriod.lanteza.core.data.trip;

import B6.h_2;

import M2.a_2;
import M2.b_2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

/**
 * Room data access for trips. Every read and write below runs inside its own database transaction
 * and commits only after all of its work has finished without throwing.
 */
public final class TripDAO_Impl implements TripDAO {
  private final RoomDatabase __db;

  @Override
  public h_2 observeOngoingTrip() {
    // Rows with mAction 3 are skipped, and only ongoing trips count. The newest departure wins,
    // and LIMIT 1 means at most one row ever reaches the mapping below.
    final String _sql = "Select * from TRIPS where mAction != 3 and onGoingTrip = 1 ORDER BY depDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the query again whenever any of these four tables changes. The user, vehicle
    // and organisation come from their own tables, so dropping one from this list would leave
    // stale related data in the emitted value.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS",
        "VEHICLE",
        "ORGANISATION",
        "TRIPS"}, new Callable<TripEntityVehicleOrganisationRef>() {
      // The same statement is bound once and reused for every emission of the flow. So it is
      // released only when this callable is collected, not at the end of each call.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public TripEntityVehicleOrganisationRef call() throws Exception {
        // The trip query and the three related lookups share one transaction. This way a write
        // made between them cannot pair a trip with related rows from a different state.
        TripDAO_Impl.databaseOf(TripDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = b_2.e(TripDAO_Impl.databaseOf(TripDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfTripId = a_2.e(_cursor, "tripId");
            final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
            final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
            final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
            final int _cursorIndexOfArrDate = a_2.e(_cursor, "arrDate");
            final int _cursorIndexOfArrLatitude = a_2.e(_cursor, "arrLatitude");
            final int _cursorIndexOfArrLoc = a_2.e(_cursor, "arrLoc");
            final int _cursorIndexOfArrLongitude = a_2.e(_cursor, "arrLongitude");
            final int _cursorIndexOfArrOdo = a_2.e(_cursor, "arrOdo");
            final int _cursorIndexOfAvgSpeed = a_2.e(_cursor, "avgSpeed");
            final int _cursorIndexOfComments = a_2.e(_cursor, "comments");
            final int _cursorIndexOfCurrency = a_2.e(_cursor, "currency");
            final int _cursorIndexOfDepDate = a_2.e(_cursor, "depDate");
            final int _cursorIndexOfDepLatitude = a_2.e(_cursor, "depLatitude");
            final int _cursorIndexOfDepLoc = a_2.e(_cursor, "depLoc");
            final int _cursorIndexOfDepLongitude = a_2.e(_cursor, "depLongitude");
            final int _cursorIndexOfDepOdo = a_2.e(_cursor, "depOdo");
            final int _cursorIndexOfOdoUnit = a_2.e(_cursor, "odoUnit");
            final int _cursorIndexOfReceiptImgName = a_2.e(_cursor, "receiptImgName");
            final int _cursorIndexOfTripBy = a_2.e(_cursor, "tripBy");
            final int _cursorIndexOfTripDistance = a_2.e(_cursor, "tripDistance");
            final int _cursorIndexOfTripExpenses = a_2.e(_cursor, "tripExpenses");
            final int _cursorIndexOfTripFillUps = a_2.e(_cursor, "tripFillUps");
            final int _cursorIndexOfTripIncome = a_2.e(_cursor, "tripIncome");
            final int _cursorIndexOfTripTime = a_2.e(_cursor, "tripTime");
            final int _cursorIndexOfMAction = a_2.e(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = a_2.e(_cursor, "syncStatus");
            final int _cursorIndexOfOnGoingTrip = a_2.e(_cursor, "onGoingTrip");
            final int _cursorIndexOfTripStatus = a_2.e(_cursor, "tripStatus");
            final int _cursorIndexOfSchedTrip = a_2.e(_cursor, "schedTrip");
            final int _cursorIndexOfSchedDepDate = a_2.e(_cursor, "schedDepDate");
            final int _cursorIndexOfSchedDepLoc = a_2.e(_cursor, "schedDepLoc");
            final int _cursorIndexOfSchedArrLoc = a_2.e(_cursor, "schedArrLoc");
            final int _cursorIndexOfSchedComments = a_2.e(_cursor, "schedComments");
            final int _cursorIndexOfSchedNoti1 = a_2.e(_cursor, "schedNoti1");
            final int _cursorIndexOfSchedNoti2 = a_2.e(_cursor, "schedNoti2");
            // These maps start with every value null. Only the keys matter until the fetch calls
            // below run.
            final androidx.collection.ArrayMap<String, UserEntity> _collectionUser = new androidx.collection.ArrayMap<String, UserEntity>();
            final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
            final androidx.collection.LongSparseArray<OrganisationEntity> _collectionOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
            // Collect the keys of the related rows first, then load them in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
              }
              // tripBy may be null, and a null key is never added. That trip then gets no user
              // lookup and ends with a null user.
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              // vehId and orgId are read with no null check. These columns are expected to hold a
              // value in every row.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            // The key loop left the cursor past the last row. Rewinding it lets the mapping start
            // again from the first row.
            _cursor.moveToPosition(-1);
            // The lookups below read whatever these calls leave in the maps. A key still mapped to
            // null gives a null related entity.
            TripDAO_Impl.fetchUserRelationship(TripDAO_Impl.this, _collectionUser);
            TripDAO_Impl.fetchVehicleRelationship(TripDAO_Impl.this, _collectionVehicle);
            TripDAO_Impl.fetchOrganisationRelationship(TripDAO_Impl.this, _collectionOrganisation);
            final TripEntityVehicleOrganisationRef _result;
            // Only the first row is mapped. With no matching row the result is null, and the flow
            // emits null.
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
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
                _tmp = null;
              } else {
                // Coordinates, odometer values, speed and distance are stored as REAL and read as
                // double. They carry double precision before conversion to BigDecimal; for
                // example, 12.34 is only the nearest double to 12.34.
                _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
              }
              final BigDecimal _tmpArrLatitude;
              if (_tmp == null) {
                _tmpArrLatitude = null;
              } else {
                _tmpArrLatitude = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp);
              }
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
              if (_tmp_1 == null) {
                _tmpArrLongitude = null;
              } else {
                _tmpArrLongitude = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_1);
              }
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfArrOdo)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfArrOdo);
              }
              final BigDecimal _tmpArrOdo;
              if (_tmp_2 == null) {
                _tmpArrOdo = null;
              } else {
                _tmpArrOdo = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_2);
              }
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfAvgSpeed);
              }
              final BigDecimal _tmpAvgSpeed;
              if (_tmp_3 == null) {
                _tmpAvgSpeed = null;
              } else {
                _tmpAvgSpeed = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_3);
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
              final Double _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDepLatitude)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getDouble(_cursorIndexOfDepLatitude);
              }
              final BigDecimal _tmpDepLatitude;
              if (_tmp_4 == null) {
                _tmpDepLatitude = null;
              } else {
                _tmpDepLatitude = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_4);
              }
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
              if (_tmp_5 == null) {
                _tmpDepLongitude = null;
              } else {
                _tmpDepLongitude = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_5);
              }
              final double _tmp_6;
              // depOdo is the only numeric column here read as a primitive with no null check. It
              // is treated as always present.
              _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
              final BigDecimal _tmpDepOdo;
              _tmpDepOdo = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_6);
              final String _tmpOdoUnit;
              if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
                _tmpOdoUnit = null;
              } else {
                _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_7;
              // The raw string is passed to the converter without a null check. Whether a null
              // column throws below depends only on what toList returns.
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_8;
              _tmp_8 = TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).toList(_tmp_7);
              // A null list aborts the whole read. The exception leaves call, both finally blocks
              // close the cursor and end the transaction uncommitted, and the flow receives the
              // error. The same holds for the expense, fill-up and income lists.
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
              if (_tmp_9 == null) {
                _tmpTripDistance = null;
              } else {
                _tmpTripDistance = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).fromDouble(_tmp_9);
              }
              final List<String> _tmpTripExpenses;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfTripExpenses);
              final List<String> _tmp_11;
              _tmp_11 = TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).toList(_tmp_10);
              if (_tmp_11 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripExpenses = _tmp_11;
              }
              final List<String> _tmpTripFillUps;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfTripFillUps);
              final List<String> _tmp_13;
              _tmp_13 = TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).toList(_tmp_12);
              if (_tmp_13 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripFillUps = _tmp_13;
              }
              final List<String> _tmpTripIncome;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfTripIncome);
              final List<String> _tmp_15;
              _tmp_15 = TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).toList(_tmp_14);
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
              // The status is stored as text and rebuilt through the converter. It must stay in
              // step with how SyncStatus values are written.
              _tmpSyncStatus = TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
              // Any nonzero integer counts as an ongoing trip, matching the onGoingTrip = 1 filter
              // for stored values of 0 and 1.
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
              _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
              final UserEntity _tmpUser;
              // The user key is derived exactly as in the collection loop. If the two ever differ,
              // the lookup misses and the user comes back null.
              final String _tmpKey_3;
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
            // This is marked successful only after the result is fully built. Any earlier throw
            // leaves the transaction to be rolled back in the outer finally.
            TripDAO_Impl.databaseOf(TripDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because this inner finally runs
            // first.
            _cursor.close();
          }
        } finally {
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).endTransaction();
        }
      }
    });
  }

  @Override
  public Object update(final TripEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TripDAO_Impl.databaseOf(TripDAO_Impl.this).beginTransaction();
        try {
          // The adapter writes the given trip inside the transaction. If it throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the write back.
          TripDAO_Impl.tripUpdateAdapterOf(TripDAO_Impl.this).handle(data);
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateIncome(final IncomeEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TripDAO_Impl.databaseOf(TripDAO_Impl.this).beginTransaction();
        try {
          // Same pattern as update, for an income record. A throw from the adapter leaves nothing
          // committed.
          TripDAO_Impl.incomeUpdateAdapterOf(TripDAO_Impl.this).handle(data);
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }
}
