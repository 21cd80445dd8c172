package ixdavel.andriod.lanteza.core.data.trip;

import android.database.Cursor;

import androidx.collection.t_2;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

/**
 * DAO for the TRIPS table. Reads return trips with their user, vehicle and organisation, which are
 * fetched in batches by key rather than by an SQL join.
 */
public final class TripDAO_Impl implements TripDAO {
  private final RoomDatabase __db;

  @Override
  public Flow<List<TripEntityVehicleOrganisationRef>> getScheduledTrips() {
    // Rows with mAction 3 are left out. SQLite sorts NULL first in ASC order, so any scheduled row
    // with a null schedDepDate comes ahead of dated rows.
    final String _sql = "SELECT * FROM TRIPS WHERE schedTrip = 1 AND mAction != 3 ORDER BY schedDepDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The related tables are listed with TRIPS so that a change to a user, vehicle or organisation
    // also emits a fresh list. Each emission reruns the callable inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS","VEHICLE","ORGANISATION","TRIPS"}, new Callable<List<TripEntityVehicleOrganisationRef>>() {
      // One statement serves every rerun of this Flow. Its handling is therefore tied to the
      // callable's finalisation, not to a single call.
      @Override
      protected void finalize() {
        _statement.b0();
      }

      @Override
      public List<TripEntityVehicleOrganisationRef> call() throws Exception {
        // Trips and their related rows are read in one transaction so they come from the same
        // state. Without it, a write between the passes could pair a trip with a vehicle that no
        // longer exists.
        TripDAO_Impl.database(TripDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TripDAO_Impl.database(TripDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfTripId = CursorUtil.e(_cursor, "tripId");
            final int _cursorIndexOfUserId = CursorUtil.e(_cursor, "userId");
            final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
            final int _cursorIndexOfArrDate = CursorUtil.e(_cursor, "arrDate");
            final int _cursorIndexOfArrLatitude = CursorUtil.e(_cursor, "arrLatitude");
            final int _cursorIndexOfArrLoc = CursorUtil.e(_cursor, "arrLoc");
            final int _cursorIndexOfArrLongitude = CursorUtil.e(_cursor, "arrLongitude");
            final int _cursorIndexOfArrOdo = CursorUtil.e(_cursor, "arrOdo");
            final int _cursorIndexOfAvgSpeed = CursorUtil.e(_cursor, "avgSpeed");
            final int _cursorIndexOfComments = CursorUtil.e(_cursor, "comments");
            final int _cursorIndexOfCurrency = CursorUtil.e(_cursor, "currency");
            final int _cursorIndexOfDepDate = CursorUtil.e(_cursor, "depDate");
            final int _cursorIndexOfDepLatitude = CursorUtil.e(_cursor, "depLatitude");
            final int _cursorIndexOfDepLoc = CursorUtil.e(_cursor, "depLoc");
            final int _cursorIndexOfDepLongitude = CursorUtil.e(_cursor, "depLongitude");
            final int _cursorIndexOfDepOdo = CursorUtil.e(_cursor, "depOdo");
            final int _cursorIndexOfOdoUnit = CursorUtil.e(_cursor, "odoUnit");
            final int _cursorIndexOfReceiptImgName = CursorUtil.e(_cursor, "receiptImgName");
            final int _cursorIndexOfTripBy = CursorUtil.e(_cursor, "tripBy");
            final int _cursorIndexOfTripDistance = CursorUtil.e(_cursor, "tripDistance");
            final int _cursorIndexOfTripExpenses = CursorUtil.e(_cursor, "tripExpenses");
            final int _cursorIndexOfTripFillUps = CursorUtil.e(_cursor, "tripFillUps");
            final int _cursorIndexOfTripIncome = CursorUtil.e(_cursor, "tripIncome");
            final int _cursorIndexOfTripTime = CursorUtil.e(_cursor, "tripTime");
            final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
            final int _cursorIndexOfOnGoingTrip = CursorUtil.e(_cursor, "onGoingTrip");
            final int _cursorIndexOfTripStatus = CursorUtil.e(_cursor, "tripStatus");
            final int _cursorIndexOfSchedTrip = CursorUtil.e(_cursor, "schedTrip");
            final int _cursorIndexOfSchedDepDate = CursorUtil.e(_cursor, "schedDepDate");
            final int _cursorIndexOfSchedDepLoc = CursorUtil.e(_cursor, "schedDepLoc");
            final int _cursorIndexOfSchedArrLoc = CursorUtil.e(_cursor, "schedArrLoc");
            final int _cursorIndexOfSchedComments = CursorUtil.e(_cursor, "schedComments");
            final int _cursorIndexOfSchedNoti1 = CursorUtil.e(_cursor, "schedNoti1");
            final int _cursorIndexOfSchedNoti2 = CursorUtil.e(_cursor, "schedNoti2");
            final androidx.collection.a_2<String, UserEntity> _collectionUser = new androidx.collection.a_2<String, UserEntity>();
            final androidx.collection.a_2<String, VehicleEntity> _collectionVehicle = new androidx.collection.a_2<String, VehicleEntity>();
            final t_2<OrganisationEntity> _collectionOrganisation = new t_2<OrganisationEntity>();
            // The first pass only collects distinct keys, with values left null for the loads to
            // fill. Duplicate keys collapse, so ten trips on one vehicle need one vehicle lookup.
            // A null tripBy adds no user key.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
              // vehId and orgId are read without a null check, so every row is treated as having
              // both.
              _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.l(_tmpKey_1, null);
            }
            // Rewind to before the first row so the second pass starts at row 0. Without this the
            // second loop would not run and the result would be empty.
            _cursor.moveToPosition(-1);
            // The loads must come after every key is collected and before any item is built. The
            // second pass only reads what they filled in.
            TripDAO_Impl.loadUsers(TripDAO_Impl.this, _collectionUser);
            TripDAO_Impl.loadVehicles(TripDAO_Impl.this, _collectionVehicle);
            TripDAO_Impl.loadOrganisations(TripDAO_Impl.this, _collectionOrganisation);
            final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripEntityVehicleOrganisationRef _item;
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
              // Nullable REAL columns pass null straight through. Only a non-null double reaches
              // the BigDecimal converter. The same pattern repeats for each coordinate, odometer,
              // speed and distance column below.
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
              }
              final BigDecimal _tmpArrLatitude;
              if (_tmp == null) {
                _tmpArrLatitude = null;
              } else {
                _tmpArrLatitude = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp);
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
                _tmpArrLongitude = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_1);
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
                _tmpArrOdo = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_2);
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
                _tmpAvgSpeed = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_3);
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
                _tmpDepLatitude = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_4);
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
                _tmpDepLongitude = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_5);
              }
              // depOdo has no null check, so it is always converted.
              final double _tmp_6;
              _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
              final BigDecimal _tmpDepOdo = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_6);
              final String _tmpOdoUnit;
              if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
                _tmpOdoUnit = null;
              } else {
                _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_7;
              // List columns go to the converter without a null check. If the converter returns
              // null, the IllegalStateException ends this emission, and the transaction closes
              // without being marked successful.
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_8 = TripDAO_Impl.userConverters(TripDAO_Impl.this).toList(_tmp_7);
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
                _tmpTripDistance = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_9);
              }
              final List<String> _tmpTripExpenses;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfTripExpenses);
              final List<String> _tmp_11 = TripDAO_Impl.userConverters(TripDAO_Impl.this).toList(_tmp_10);
              if (_tmp_11 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripExpenses = _tmp_11;
              }
              final List<String> _tmpTripFillUps;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfTripFillUps);
              final List<String> _tmp_13 = TripDAO_Impl.userConverters(TripDAO_Impl.this).toList(_tmp_12);
              if (_tmp_13 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripFillUps = _tmp_13;
              }
              final List<String> _tmpTripIncome;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfTripIncome);
              final List<String> _tmp_15 = TripDAO_Impl.userConverters(TripDAO_Impl.this).toList(_tmp_14);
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
              // The stored string is handed to the converter as is, including when it is null.
              _tmpSyncStatus = TripDAO_Impl.syncStatusConverter(TripDAO_Impl.this).fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
              // Any non-zero value reads as true, so 2 gives true and only 0 gives false.
              _tmpOnGoingTrip = _tmp_17 != 0;
              final int _tmpTripStatus;
              _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
              // The field is nullable, but the WHERE clause makes it 1 for every row of this
              // query.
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
              final String _tmpKey_2;
              // tripBy is read again here to pick the user. A null tripBy gives a null user. A key
              // the load did not fill also gives null, because its value was stored as null in the
              // first pass.
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey_2 != null) {
                _tmpUser = _collectionUser.get(_tmpKey_2);
              } else {
                _tmpUser = null;
              }
              final VehicleEntity _tmpVehicle;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
              // A vehId with no matching vehicle leaves a null vehicle in the result item.
              _tmpVehicle = _collectionVehicle.get(_tmpKey_3);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.f(_tmpKey_4);
              _item = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
              _result.add(_item);
            }
            // Success is marked only after every row is built. An exception anywhere above ends
            // the transaction unmarked.
            TripDAO_Impl.database(TripDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          TripDAO_Impl.database(TripDAO_Impl.this).endTransaction();
        }
      }
    });
  }

  /**
   * Blocking lookup of the earliest scheduled trip for one vehicle whose schedDepDate lies in the
   * range. BETWEEN includes both ends, so 100 to 200 matches 100 and 200. If startTime is greater
   * than endTime, nothing matches and the result is null. Unlike getScheduledTrips, rows with
   * mAction 3 are not excluded here.
   */
  @Override
  public String getScheduledTripsForVehicleInTimeRange(final String vehicleId,
      final long startTime, final long endTime) {
    final String _sql = "SELECT tripId FROM TRIPS WHERE vehId = ? AND schedTrip = 1 AND schedDepDate BETWEEN ? AND ? Order by schedDepDate ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are 1-based and bound in the order of the placeholders: vehId, then the lower
    // bound, then the upper bound.
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // Room checks that this blocking call is not made from inside a suspending transaction. That
    // is the case this method must not be called from.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final String _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // No row and a null tripId both give null, so callers cannot tell them apart.
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          _result = null;
        }
        // The transaction only wraps a single read. It is still marked successful so
        // endTransaction does not roll it back.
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

  /**
   * Single insert in its own transaction on Room's coroutine path. If the adapter throws,
   * endTransaction runs without success and nothing is written.
   */
  @Override
  public Object insert(final TripEntity tripEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TripDAO_Impl.database(TripDAO_Impl.this).beginTransaction();
        try {
          TripDAO_Impl.tripInsertionAdapter(TripDAO_Impl.this).insert(tripEntity);
          TripDAO_Impl.database(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TripDAO_Impl.database(TripDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Delegates to the interface's default body, so this class adds no transaction around the batch.
   * Any grouping of the inserts happens there.
   */
  @Override
  public Object insertAll(final List<TripEntity> tripEntity,
      final Continuation<? super Unit> $completion) {
    return TripDAO.DefaultImpls.insertAll(TripDAO_Impl.this, tripEntity, $completion);
  }

  /**
   * Same delegation as insertAll. The per-row behaviour comes from the default body, not from this
   * class.
   */
  @Override
  public Object insertAllIncome(final List<IncomeEntity> incomes,
      final Continuation<? super Unit> $completion) {
    return TripDAO.DefaultImpls.insertAllIncome(TripDAO_Impl.this, incomes, $completion);
  }

  /**
   * Same shape as insert, but it writes through the income adapter. A failure leaves nothing
   * written for this call.
   */
  @Override
  public Object insertIncome(final IncomeEntity incomeEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TripDAO_Impl.database(TripDAO_Impl.this).beginTransaction();
        try {
          TripDAO_Impl.incomeInsertionAdapter(TripDAO_Impl.this).insert(incomeEntity);
          TripDAO_Impl.database(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TripDAO_Impl.database(TripDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
