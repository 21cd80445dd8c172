package ixdavel.andriod.lanteza.core.data.trip;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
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

public final class TripDAO_Impl implements TripDAO {
  private UserConverters __userConverters;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  // Finds the first non-deleted trip whose expenses contain the given string, together with
  // its user, vehicle and organisation.
  @Override
  public TripEntityVehicleOrganisationRef checkForExpense(String expenseId) {
    // Matching is by substring of the stored expenses text, so the id "12" also matches a row
    // whose text holds "512". Rows with mAction equal to 3 never match.
    final String _sql = "Select * from TRIPS where tripExpenses LIKE '%'||?||'%' and mAction != 3";
    // The statement has exactly one argument slot. It is taken from a shared pool and has to be
    // released once reading is done, which the inner finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, expenseId);
    // Fails straight away if the calling thread already holds a suspending transaction, rather
    // than opening a nested blocking one.
    __db.assertNotSuspendingTransaction();
    // The trip rows and the user, vehicle and organisation lookups all run inside one transaction,
    // so they see the same state of the database. It is marked successful only after the result is
    // built.
    __db.beginTransaction();
    try {
      // One cursor serves both passes below: first to collect keys, then to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each index lookup throws if its column is missing from the result set. A renamed column
        // therefore fails here instead of silently reading the wrong field.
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
        // These maps start with keys mapped to null. The fetch calls further down fill in the
        // values, and a key that is still null after the fetch gives a null relation on the
        // result.
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // The first pass collects relation keys from every matching row, even though only the
        // first row ends up in the result.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          // A trip with no tripBy adds no user key, so no user lookup is done for it.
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
        // Puts the cursor back before the first row so it can be read again after the relation
        // fetches have run.
        _cursor.moveToPosition(-1);
        // All three lookups must finish before the result is built, because the result reads the
        // related entities from these maps.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Only the first matching row is returned. When nothing matches, the result is null and no
        // exception is thrown.
        if(_cursor.moveToFirst()) {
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
          // A NULL column stays null and never reaches the converter. Only values that are present
          // become BigDecimal.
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
          // depDate is read as a primitive with no NULL check, unlike arrDate above.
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
          // depOdo is also read as a primitive and always goes through the converter, so the trip
          // always carries a BigDecimal here.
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
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmpReceiptImgName;
          // The list columns have no NULL check before conversion. A null list from the converter
          // throws, the whole call is abandoned, and the transaction is ended without being marked
          // successful.
          final List<String> _result_1 = __userConverters().toList(_tmp_7);
          if (_result_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _result_1;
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
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfTripExpenses);
          final List<String> _tmpTripExpenses;
          final List<String> _result_2 = __userConverters().toList(_tmp_9);
          if (_result_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripExpenses = _result_2;
          }
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfTripFillUps);
          final List<String> _tmpTripFillUps;
          final List<String> _result_3 = __userConverters().toList(_tmp_10);
          if (_result_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripFillUps = _result_3;
          }
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTripIncome);
          final List<String> _tmpTripIncome;
          final List<String> _result_4 = __userConverters().toList(_tmp_11);
          if (_result_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTripIncome = _result_4;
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
          // The raw text, which may be null, goes to the converter as it is, so the converter
          // decides what a missing or unknown status becomes.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // Any non-zero stored value counts as true. For example, 1 and 2 both mean an ongoing
          // trip.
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
          final TripEntity _tmpEnt;
          // The argument order must match the TripEntity constructor exactly. Two neighbouring
          // values of the same type can be swapped without any compile error.
          _tmpEnt = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUserId_1;
          final String _tmpKey_3;
          // The user key is read again with the same null rule as in the key pass, so the lookup
          // uses the same key that was collected.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            // Gives null when the fetch found no user for this key.
            _tmpUserId_1 = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserId_1 = null;
          }
          final VehicleEntity _tmpVeh;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          // The vehicle lookup has no null guard, unlike the user lookup above.
          _tmpVeh = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrg;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          // Looks up the organisation by the same long key collected in the first pass.
          _tmpOrg = _collectionOrganisation.get(_tmpKey_5);
          _result = new TripEntityVehicleOrganisationRef(_tmpEnt,_tmpUserId_1,_tmpVeh,_tmpOrg);
        } else {
          _result = null;
        }
        // Marked successful before returning. The inner finally then closes the cursor first, and
        // the outer finally ends the transaction after that.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor has to be closed and the statement released on every path, including when one
        // of the list checks above throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // If the transaction was never marked successful, ending it here rolls it back.
      __db.endTransaction();
    }
  }
}
