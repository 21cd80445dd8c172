package ixdavel.andriod.lanteza.core.data.trip;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

/**
 * Room-backed implementation of TripDAO. It reads trip rows and joins each one in memory to its
 * user, vehicle and organisation.
 */
public final class TripDAO_Impl implements TripDAO {
  /**
   * Database that every query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Retrieves the most recent finished, not deleted trips for a vehicle.
   *
   * @param vehId The vehicle ID to filter by.
   * @return A flow of up to 2 most recent trips for the vehicle.
   */
  @Override
  public Flow<List<TripEntityVehicleOrganisationRef>> getRecent(final String vehId) {
    // Deleted rows (mAction 3) and trips still in progress are left out. Newest departure comes
    // first, and LIMIT 2 caps the result at two rows, so an empty list means the vehicle has no
    // finished trip left.
    final String _sql = "Select * from TRIPS where mAction != 3 and vehId = ? and onGoingTrip = 0 ORDER BY depDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // The flow runs inside a transaction and watches all four tables, not just TRIPS, because each
    // result embeds user, vehicle and organisation rows. A change to any of them re-runs this
    // query and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS","VEHICLE","ORGANISATION","TRIPS"}, new Callable<List<TripEntityVehicleOrganisationRef>>() {
      @Override
      public List<TripEntityVehicleOrganisationRef> call() throws Exception {
        // One transaction keeps the trip rows and the related lookups that follow on the same
        // snapshot. A concurrent write therefore cannot pair a trip with a stale or missing
        // vehicle.
        TripDAO_Impl.getDb(TripDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TripDAO_Impl.getDb(TripDAO_Impl.this), _statement, true, null);
          try {
            // Column indexes are resolved by name once, before any row is read. A column missing
            // from TRIPS throws here, before any mapping starts.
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
            // The maps start with keys only and null values. Related rows are then fetched in
            // bulk, once per distinct key, rather than once per trip.
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // tripBy is nullable. A null key is never added, so such a trip later gets a null
              // user instead of a lookup.
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              // vehId and orgId are read without a null check, so they are treated as always
              // present.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            // Rewinds to before the first row so the second loop starts again at row zero. Without
            // it that loop would see no rows.
            _cursor.moveToPosition(-1);
            // All three loads must finish before the second pass, because that pass only reads
            // from these maps.
            TripDAO_Impl.loadUsers(TripDAO_Impl.this, _collectionUser);
            TripDAO_Impl.loadVehicles(TripDAO_Impl.this, _collectionVehicle);
            TripDAO_Impl.loadOrganisations(TripDAO_Impl.this, _collectionOrganisation);
            // Sized from the row count, which the LIMIT keeps at two or fewer.
            final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripEntity _item;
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
              // Nullable decimals are read as Double first. A SQL NULL stays null and never
              // reaches the BigDecimal converter.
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
                _tmpArrLatitude = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp);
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
                _tmpArrLongitude = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_1);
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
                _tmpArrOdo = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_2);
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
                _tmpAvgSpeed = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_3);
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
              // depDate is read as a primitive long with no null check, matching its role as the
              // sort key.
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
                _tmpDepLatitude = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_4);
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
                _tmpDepLongitude = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_5);
              }
              // depOdo is non-null, so it goes straight through the converter with no null branch,
              // unlike the arrival odometer.
              final double _tmp_6;
              _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
              final BigDecimal _tmpDepOdo;
              _tmpDepOdo = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_6);
              final String _tmpOdoUnit;
              if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
                _tmpOdoUnit = null;
              } else {
                _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_7;
              // The receipt names are stored as one string and expanded to a list. A null list
              // from the converter throws, which fails the whole emission, not just this row.
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_8 = TripDAO_Impl.getUserConverters(TripDAO_Impl.this).toList(_tmp_7);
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
                _tmpTripDistance = TripDAO_Impl.getBigDecimalRoomTypeConverter(TripDAO_Impl.this).fromDouble(_tmp_9);
              }
              // Expenses, fill-ups and income follow the same rule as receipt names: each must
              // convert to a non-null list or the read aborts.
              final List<String> _tmpTripExpenses;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfTripExpenses);
              final List<String> _tmp_11 = TripDAO_Impl.getUserConverters(TripDAO_Impl.this).toList(_tmp_10);
              if (_tmp_11 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripExpenses = _tmp_11;
              }
              final List<String> _tmpTripFillUps;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfTripFillUps);
              final List<String> _tmp_13 = TripDAO_Impl.getUserConverters(TripDAO_Impl.this).toList(_tmp_12);
              if (_tmp_13 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpTripFillUps = _tmp_13;
              }
              final List<String> _tmpTripIncome;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfTripIncome);
              final List<String> _tmp_15 = TripDAO_Impl.getUserConverters(TripDAO_Impl.this).toList(_tmp_14);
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
              // syncStatus is stored as text and mapped back to the enum here.
              _tmpSyncStatus = TripDAO_Impl.getStringToSyncStatusConverter(TripDAO_Impl.this).fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
              // onGoingTrip is stored as an integer, and any non-zero value reads as true. The
              // query has already kept only rows where it is 0.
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
              // Arguments are positional. Their order must match the TripEntity constructor
              // exactly, or values land in the wrong fields without any error.
              _item = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
              final TripEntityVehicleOrganisationRef _tmpObject;
              final String _tmpKey_3;
              // tripBy is read again for the lookup. A null key gives a null user, just as it did
              // in the first pass.
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
              }
              final UserEntity _tmpUser_1;
              if (_tmpKey_3 != null) {
                _tmpUser_1 = _collectionUser.get(_tmpKey_3);
              } else {
                _tmpUser_1 = null;
              }
              final VehicleEntity _tmpVehicle;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              // The vehicle and organisation are looked up by the same keys the first pass
              // collected, so each key is always present in its map.
              _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
              _tmpObject = new TripEntityVehicleOrganisationRef(_item,_tmpUser_1,_tmpVehicle,_tmpOrganisation);
              _result.add(_tmpObject);
            }
            // Marked successful only after every row has mapped. Any exception above skips this
            // line, and endTransaction then ends the transaction without committing.
            TripDAO_Impl.getDb(TripDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in every case, before the transaction ends.
            _cursor.close();
          }
        } finally {
          // Runs on both success and failure, so the database is never left inside an open
          // transaction.
          TripDAO_Impl.getDb(TripDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
