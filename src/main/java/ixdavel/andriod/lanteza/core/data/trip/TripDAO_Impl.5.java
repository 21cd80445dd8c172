package ixdavel.andriod.lanteza.core.data.trip;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeEntityVehicleOrganisationRef;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;

// Trip and income queries that read rows from the database and fill in their related
// user, vehicle and organisation entities.
@SuppressWarnings({ "unchecked", "deprecation" })
public final class TripDAO_Impl implements TripDAO {
  private UserConverters __userConverters;

  private final RoomDatabase __db;

  // REAL columns are read as doubles and turned into BigDecimal through this converter.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // syncStatus is stored as text and mapped back to SyncStatus through this converter.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  // Removes this vehicle's records in a single transaction.
  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    // Blocking database call; Room rejects it when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        // The statement is shared, so its only argument is bound before the transaction opens, and
        // it is handed back in the outer finally even when the delete throws.
        _stmt.D();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Returns one page of finished trips whose status is in tripStatusList, each with its user,
  // vehicle and organisation attached.
  @Override
  public List<TripEntityVehicleOrganisationRef> getAll(int limit, int offset,
      final List<Integer> tripStatusList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows with mAction 3 and ongoing trips are left out of the list.
    _stringBuilder.append("Select * from TRIPS where mAction != 3 and onGoingTrip = 0 and tripStatus IN (");
    // An empty status list gives "IN ()", which SQLite accepts and which matches no row, so the
    // result is empty.
    final int _inputSize = tripStatusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Trips with tripStatus 1 sort by their scheduled departure, all others by actual departure,
    // newest first in one ordering.
    _stringBuilder.append(") ORDER BY CASE WHEN tripStatus = 1 THEN schedDepDate ELSE depDate END DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int status : tripStatusList) {
      _statement.bindLong(_argIndex, status);
      _argIndex++;
    }
    // Arguments follow the SQL text: statuses take positions 1..n, then LIMIT and OFFSET. With 3
    // statuses, those are 1, 2, 3, LIMIT is 4, OFFSET is 5 and _argCount is 5.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The trip query and the three batch loads run in one transaction, so the related rows are
    // read from the same database state as the trips.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        // Values start as null placeholders and are filled by the batch loads before the trips are
        // built.
        final androidx.collection.ArrayMap<String, UserEntity> _collectionUsers = new androidx.collection.ArrayMap<String, UserEntity>();
        final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
        final androidx.collection.LongSparseArray<OrganisationEntity> _collectionOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
        // First pass only gathers the keys of related rows, so users, vehicles and organisations
        // are each loaded in one batch instead of once per trip. Keys seen on several trips
        // collapse into one map entry.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // tripBy may be NULL; such a trip adds no user key and later gets a null user.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          // Vehicle and organisation keys are added for every row, unlike the user key.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_2, null);
        }
        // Rewind to before the first row; the first pass left the cursor after the last row, and
        // without this the second loop would build an empty list.
        _cursor.moveToPosition(-1);
        // These batch loads run before any trip is built, so the second pass can look up each
        // related entity by key.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Sized to the row count because the second pass adds exactly one item per row.
        final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TripEntityVehicleOrganisationRef _item;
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
          final Double _tmpArrLatitude;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmpArrLatitude = null;
          } else {
            _tmpArrLatitude = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
          // A NULL column stays null; the BigDecimal converter is only called for values that are
          // present.
          final BigDecimal _tmpArrLatitude_1;
          if (_tmpArrLatitude == null) {
            _tmpArrLatitude_1 = null;
          } else {
            _tmpArrLatitude_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpArrLatitude);
          }
          final String _tmpArrLoc;
          if (_cursor.isNull(_cursorIndexOfArrLoc)) {
            _tmpArrLoc = null;
          } else {
            _tmpArrLoc = _cursor.getString(_cursorIndexOfArrLoc);
          }
          final Double _tmpArrLongitude;
          if (_cursor.isNull(_cursorIndexOfArrLongitude)) {
            _tmpArrLongitude = null;
          } else {
            _tmpArrLongitude = _cursor.getDouble(_cursorIndexOfArrLongitude);
          }
          final BigDecimal _tmpArrLongitude_1;
          if (_tmpArrLongitude == null) {
            _tmpArrLongitude_1 = null;
          } else {
            _tmpArrLongitude_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpArrLongitude);
          }
          final Double _tmpArrOdo;
          if (_cursor.isNull(_cursorIndexOfArrOdo)) {
            _tmpArrOdo = null;
          } else {
            _tmpArrOdo = _cursor.getDouble(_cursorIndexOfArrOdo);
          }
          final BigDecimal _tmpArrOdo_1;
          if (_tmpArrOdo == null) {
            _tmpArrOdo_1 = null;
          } else {
            _tmpArrOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpArrOdo);
          }
          final Double _tmpAvgSpeed;
          if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
            _tmpAvgSpeed = null;
          } else {
            _tmpAvgSpeed = _cursor.getDouble(_cursorIndexOfAvgSpeed);
          }
          final BigDecimal _tmpAvgSpeed_1;
          if (_tmpAvgSpeed == null) {
            _tmpAvgSpeed_1 = null;
          } else {
            _tmpAvgSpeed_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpAvgSpeed);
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
          final Double _tmpDepLatitude;
          if (_cursor.isNull(_cursorIndexOfDepLatitude)) {
            _tmpDepLatitude = null;
          } else {
            _tmpDepLatitude = _cursor.getDouble(_cursorIndexOfDepLatitude);
          }
          final BigDecimal _tmpDepLatitude_1;
          if (_tmpDepLatitude == null) {
            _tmpDepLatitude_1 = null;
          } else {
            _tmpDepLatitude_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDepLatitude);
          }
          final String _tmpDepLoc;
          if (_cursor.isNull(_cursorIndexOfDepLoc)) {
            _tmpDepLoc = null;
          } else {
            _tmpDepLoc = _cursor.getString(_cursorIndexOfDepLoc);
          }
          final Double _tmpDepLongitude;
          if (_cursor.isNull(_cursorIndexOfDepLongitude)) {
            _tmpDepLongitude = null;
          } else {
            _tmpDepLongitude = _cursor.getDouble(_cursorIndexOfDepLongitude);
          }
          final BigDecimal _tmpDepLongitude_1;
          if (_tmpDepLongitude == null) {
            _tmpDepLongitude_1 = null;
          } else {
            _tmpDepLongitude_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDepLongitude);
          }
          // depOdo is read as a primitive double with no null check, unlike the other numeric
          // columns.
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfDepOdo);
          final BigDecimal _tmpDepOdo;
          _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
            _tmpOdoUnit = null;
          } else {
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfReceiptImgName);
          // The list columns must convert to a non-null list. A null list throws, which aborts the
          // whole query, and the transaction ends without being marked successful.
          _tmpReceiptImgName = __userConverters().toList(_tmp_1);
          if (_tmpReceiptImgName == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final String _tmpTripBy;
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpTripBy = null;
          } else {
            _tmpTripBy = _cursor.getString(_cursorIndexOfTripBy);
          }
          final Double _tmpTripDistance;
          if (_cursor.isNull(_cursorIndexOfTripDistance)) {
            _tmpTripDistance = null;
          } else {
            _tmpTripDistance = _cursor.getDouble(_cursorIndexOfTripDistance);
          }
          final BigDecimal _tmpTripDistance_1;
          if (_tmpTripDistance == null) {
            _tmpTripDistance_1 = null;
          } else {
            _tmpTripDistance_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpTripDistance);
          }
          final List<String> _tmpTripExpenses;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfTripExpenses);
          _tmpTripExpenses = __userConverters().toList(_tmp_2);
          if (_tmpTripExpenses == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final List<String> _tmpTripFillUps;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfTripFillUps);
          _tmpTripFillUps = __userConverters().toList(_tmp_3);
          if (_tmpTripFillUps == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final List<String> _tmpTripIncome;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfTripIncome);
          _tmpTripIncome = __userConverters().toList(_tmp_4);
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
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          // The stored sync status string is turned back into the enum used by the entity.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          final boolean _tmpOnGoingTrip;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // onGoingTrip is stored as an integer, and any nonzero value counts as true.
          _tmpOnGoingTrip = _tmp_6 != 0;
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
          final TripEntity _tmpTripEntity = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude_1,_tmpArrLoc,_tmpArrLongitude_1,_tmpArrOdo_1,_tmpAvgSpeed_1,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude_1,_tmpDepLoc,_tmpDepLongitude_1,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance_1,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final String _tmpKey_3;
          // tripBy is read again for the lookup; a NULL tripBy gives a null user without touching
          // the map.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          final UserEntity _tmpUsersItem;
          if (_tmpKey_3 != null) {
            _tmpUsersItem = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUsersItem = null;
          }
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          final VehicleEntity _tmpVehicleItem;
          _tmpVehicleItem = _collectionVehicle.get(_tmpKey_4);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          final OrganisationEntity _tmpOrganisationItem;
          _tmpOrganisationItem = _collectionOrganisation.f(_tmpKey_5);
          _item = new TripEntityVehicleOrganisationRef(_tmpTripEntity,_tmpUsersItem,_tmpVehicleItem,_tmpOrganisationItem);
          _result.add(_item);
        }
        // Marked successful only after every row is built, so an exception while mapping leaves
        // the transaction unsuccessful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the transaction ends, because this finally runs inside the
        // outer try.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the income row with this id, with its vehicle and organisation, or null when no row
  // matches.
  @Override
  public IncomeEntityVehicleOrganisationRef getIncomeRecord(final String incomeId) {
    final String _sql = "Select * from INCOME where incomeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, incomeId);
    __db.assertNotSuspendingTransaction();
    // The income row and its vehicle and organisation are read inside one transaction so they
    // match each other.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIncomeId = CursorUtil.e(_cursor, "incomeId");
        final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.e(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
        final int _cursorIndexOfAmount = CursorUtil.e(_cursor, "amount");
        final int _cursorIndexOfBilledTo = CursorUtil.e(_cursor, "billedTo");
        final int _cursorIndexOfIncomeDate = CursorUtil.e(_cursor, "incomeDate");
        final int _cursorIndexOfIncomeDesc = CursorUtil.e(_cursor, "incomeDesc");
        final int _cursorIndexOfInvoiceNumber = CursorUtil.e(_cursor, "invoiceNumber");
        final int _cursorIndexOfPaid = CursorUtil.e(_cursor, "paid");
        final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
        // Org ids are numeric, so organisations are keyed by a long while vehicles are keyed by
        // their string id.
        final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
        final androidx.collection.LongSparseArray<OrganisationEntity> _collectionOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
        // Keys are collected from every matching row, though only the first row is returned below.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_1, null);
        }
        // Rewind so that moveToFirst below reads the first row after the key pass reached the end.
        _cursor.moveToPosition(-1);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final IncomeEntityVehicleOrganisationRef _result;
        // Only the first row is used; any further rows with the same incomeId are ignored.
        if (_cursor.moveToFirst()) {
          final IncomeEntity _tmpIncomeEntity;
          final String _tmpIncomeId;
          _tmpIncomeId = _cursor.getString(_cursorIndexOfIncomeId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
          final BigDecimal _tmpAmount;
          _tmpAmount = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpBilledTo;
          _tmpBilledTo = _cursor.getString(_cursorIndexOfBilledTo);
          final long _tmpIncomeDate;
          _tmpIncomeDate = _cursor.getLong(_cursorIndexOfIncomeDate);
          final String _tmpIncomeDesc;
          _tmpIncomeDesc = _cursor.getString(_cursorIndexOfIncomeDesc);
          final String _tmpInvoiceNumber;
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
          final int _tmpPaid;
          _tmpPaid = _cursor.getInt(_cursorIndexOfPaid);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _tmpIncomeEntity = new IncomeEntity(_tmpIncomeId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpAmount,_tmpBilledTo,_tmpIncomeDate,_tmpIncomeDesc,_tmpInvoiceNumber,_tmpPaid,_tmpMAction,_tmpSyncStatus);
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.f(_tmpKey_3);
          _result = new IncomeEntityVehicleOrganisationRef(_tmpIncomeEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          _result = null;
        }
        // Also reached when no row matched, so a missing income still commits the read-only
        // transaction and returns null.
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
