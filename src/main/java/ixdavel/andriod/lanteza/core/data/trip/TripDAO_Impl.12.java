package ixdavel.andriod.lanteza.core.data.trip;

import common.CommonViewModel;
import common.IssueViewModel;
import common.ScanMode;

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
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

/**
 * Room data-access implementation for trips. Each query maps trip rows into TripEntity and
 * attaches the related user, vehicle and organisation rows.
 */
public final class TripDAO_Impl implements TripDAO {
  private UserConverters __userConverters;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  /**
   * Returns one page of trips for the given vehicles and trip statuses, each with its user,
   * vehicle and organisation. Rows whose related user, vehicle or organisation is not found are
   * still returned, with that part set to null.
   */
  @Override
  public List<TripEntityVehicleOrganisationRef> getAll(int limit, int offset, List<String> vehIdList,
                                                       List<Integer> tripStatuses) {
    final StringBuilder _stringBuilder = CommonViewModel.b();
    // The WHERE clause also drops rows with mAction 3 and rows with onGoingTrip set, so ongoing
    // trips never appear in this result.
    _stringBuilder.append("Select * from TRIPS where mAction != 3 and onGoingTrip = 0 and vehId in (");
    final int _inputSize = vehIdList.size();
    CommonViewModel.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") and tripStatus IN (");
    final int _inputSize_1 = tripStatuses.size();
    CommonViewModel.a(_stringBuilder, _inputSize_1);
    // Trips with tripStatus 1 sort by schedDepDate and all others by depDate, newest first. In
    // SQLite a NULL sorts lowest, so under DESC a status-1 trip with no schedDepDate ends up after
    // the dated rows.
    _stringBuilder.append(") ORDER BY CASE WHEN tripStatus = 1 THEN schedDepDate ELSE depDate END DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two extra slots are for LIMIT and OFFSET. For example, 3 vehicle ids and 2 statuses give 7
    // arguments.
    final int _totalArgCount = _inputSize + 2 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, _totalArgCount);
    // Argument positions are 1-based and follow the order of the SQL: vehicle ids first, then
    // statuses, then limit, then offset. With 3 ids and 2 statuses, ids use 1 to 3, statuses use 4
    // and 5, limit uses 6 and offset uses 7.
    int _argIndex = 1;
    for (String _item : vehIdList) {
      _statement.v(_argIndex, _item);
      _argIndex ++;
    }
    // Recomputed from the list size rather than carried over from the loop, so the status slots
    // always start right after the vehicle-id slots.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : tripStatuses) {
      _statement.R(_argIndex, _item_1.intValue());
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.R(_argIndex, limit);
    // The offset always takes the last slot, one past the limit.
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.R(_argIndex, offset);
    // This check must come before beginTransaction.
    __db.assertNotSuspendingTransaction();
    // The trip rows and the three relation lookups run inside one transaction, so all of them read
    // the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = IssueViewModel.e(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTripId = ScanMode.e(_cursor, "tripId");
        final int _cursorIndexOfUserId = ScanMode.e(_cursor, "userId");
        final int _cursorIndexOfVehId = ScanMode.e(_cursor, "vehId");
        final int _cursorIndexOfOrgId = ScanMode.e(_cursor, "orgId");
        final int _cursorIndexOfArrDate = ScanMode.e(_cursor, "arrDate");
        final int _cursorIndexOfArrLatitude = ScanMode.e(_cursor, "arrLatitude");
        final int _cursorIndexOfArrLoc = ScanMode.e(_cursor, "arrLoc");
        final int _cursorIndexOfArrLongitude = ScanMode.e(_cursor, "arrLongitude");
        final int _cursorIndexOfArrOdo = ScanMode.e(_cursor, "arrOdo");
        final int _cursorIndexOfAvgSpeed = ScanMode.e(_cursor, "avgSpeed");
        final int _cursorIndexOfComments = ScanMode.e(_cursor, "comments");
        final int _cursorIndexOfCurrency = ScanMode.e(_cursor, "currency");
        final int _cursorIndexOfDepDate = ScanMode.e(_cursor, "depDate");
        final int _cursorIndexOfDepLatitude = ScanMode.e(_cursor, "depLatitude");
        final int _cursorIndexOfDepLoc = ScanMode.e(_cursor, "depLoc");
        final int _cursorIndexOfDepLongitude = ScanMode.e(_cursor, "depLongitude");
        final int _cursorIndexOfDepOdo = ScanMode.e(_cursor, "depOdo");
        final int _cursorIndexOfOdoUnit = ScanMode.e(_cursor, "odoUnit");
        final int _cursorIndexOfReceiptImgNames = ScanMode.e(_cursor, "receiptImgName");
        final int _cursorIndexOfTripBy = ScanMode.e(_cursor, "tripBy");
        final int _cursorIndexOfTripDistance = ScanMode.e(_cursor, "tripDistance");
        final int _cursorIndexOfTripExpenses = ScanMode.e(_cursor, "tripExpenses");
        final int _cursorIndexOfTripFillUps = ScanMode.e(_cursor, "tripFillUps");
        final int _cursorIndexOfTripIncome = ScanMode.e(_cursor, "tripIncome");
        final int _cursorIndexOfTripTime = ScanMode.e(_cursor, "tripTime");
        final int _cursorIndexOfMAction = ScanMode.e(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = ScanMode.e(_cursor, "syncStatus");
        final int _cursorIndexOfOnGoingTrip = ScanMode.e(_cursor, "onGoingTrip");
        final int _cursorIndexOfTripStatus = ScanMode.e(_cursor, "tripStatus");
        final int _cursorIndexOfSchedTrip = ScanMode.e(_cursor, "schedTrip");
        final int _cursorIndexOfSchedDepDate = ScanMode.e(_cursor, "schedDepDate");
        final int _cursorIndexOfSchedDepLoc = ScanMode.e(_cursor, "schedDepLoc");
        final int _cursorIndexOfSchedArrLoc = ScanMode.e(_cursor, "schedArrLoc");
        final int _cursorIndexOfSchedComments = ScanMode.e(_cursor, "schedComments");
        final int _cursorIndexOfSchedNoti1 = ScanMode.e(_cursor, "schedNoti1");
        final int _cursorIndexOfSchedNoti2 = ScanMode.e(_cursor, "schedNoti2");
        // Each map starts with its keys mapped to null. The fetch calls below fill in the values.
        // A key with no matching row keeps null. A key shared by many trips is stored once, so it
        // is looked up once.
        final ArrayMap<String, UserEntity> _collectionTripBy = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect relation keys first so the related rows can be fetched in bulk.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          // A trip with no tripBy adds no key, so no user is fetched for it.
          if (_tmpKey != null) {
            _collectionTripBy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_2, null);
        }
        // Rewinds to before the first row so the second loop reads every row again. Without this
        // the second pass would start past the end and return an empty list.
        _cursor.moveToPosition(-1);
        // These three fetches must run after the first loop has gathered all the keys and before
        // the second loop reads the maps.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionTripBy);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Sized from the row count, since every row produces exactly one result item.
        final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TripEntityVehicleOrganisationRef _item_2;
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
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
          // Nullable REAL columns are converted to BigDecimal only when a value is present, so SQL
          // NULL stays null instead of becoming zero.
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
          // depDate is read without a null check, so it is treated as a required column.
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
          // depOdo is the only coordinate or odometer value read without a null check. It is
          // always converted, so the entity always gets a non-null depOdo.
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
          _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
          final String _tmpOdoUnit;
          if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
            _tmpOdoUnit = null;
          } else {
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          }
          final List<String> _tmpReceiptImgNames;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgNames);
          // A null list from the converter throws below. That aborts the whole query, and the
          // transaction ends without being marked successful.
          _tmpReceiptImgNames = __userConverters().toList(_tmp_7);
          if (_tmpReceiptImgNames == null) {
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
          // The stored text is passed to the converter as read, with no null check here.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // Any non-zero value counts as true. Here it is always false, because the query keeps
          // only onGoingTrip = 0.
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
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgNames,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_2;
          // tripBy is read again instead of reusing the earlier value. It must give the same key
          // that was used to fill the user map.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_2 != null) {
            _tmpUser = _collectionTripBy.get(_tmpKey_2);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          // The vehicle and organisation are looked up for every row, unlike the user. The lookup
          // returns null when the fetch found no matching row.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_3);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.f(_tmpKey_4);
          _item_2 = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
          _result.add(_item_2);
        }
        // Marked successful only after every row has been mapped. An exception earlier makes
        // endTransaction finish without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released here, before the outer finally ends the
        // transaction. This happens on both the normal and the exception path.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
