package ixdavel.andriod.lanteza.core.data.trip;

import dbutil.CommonViewModel;
import dbutil.IssueViewModel;
import dbutil.Modifier;
import dbutil.ScanMode;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;

// Room implementation of TripDAO. Holds the converter lookups, the database and adapter
// fields, and the private loaders that fill the organisation, user and vehicle relations
// in batches.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDAO_Impl implements TripDAO {
  // Created directly as fields, unlike UserConverters and VehicleConverters, which are fetched
  // from the database on first use.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTripEntity;

  private final EntityInsertionAdapter __insertionAdapterOfIncomeEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTripEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIncomeEntity;

  // These fields are filled lazily by the synchronized accessors below. Other code should read
  // them through those accessors, not directly.
  private UserConverters __userConverters;

  private VehicleConverters __vehicleConverters;

  // This loader fills a LongSparseArray keyed by orgId. The map must already hold every wanted
  // orgId as a key, and values are written in place.
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    // An empty map would build an IN list with no values, so the method returns before doing any
    // work.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite accepts at most 999 bound parameters in one statement by default, and each key needs
    // one parameter. Above that count the work goes to the helper, whose callback calls this same
    // method again with _tmpMap. As a result, the query below only ever runs with 999 keys or
    // fewer.
    if (_map.size() > 999) {
      Modifier.recursiveFetchLongSparseArray(_map, false, _tmpMap -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument for each key and no other parameters. This count must equal the number
    // of placeholders appended above, or binding falls out of step.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are numbered from 1. For example, keys 5, 9 and 12 bind to indices 1, 2
    // and 3, and the argument count passed to acquire is 3.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = ScanMode.getColumnIndex(_cursor, "orgId");
      // If the key column cannot be found, the method returns before reading any row. The map's
      // values are then left as they were, and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions must match the order of the column list in the SELECT above.
      // Reordering, adding or removing a column there without renumbering these would read the
      // wrong column into each field.
      final int _cursorIndexOfOrgId = 0;
      final int _cursorIndexOfOrgImg = 1;
      final int _cursorIndexOfOrgName = 2;
      final int _cursorIndexOfProStatus = 3;
      final int _cursorIndexOfAddress1 = 4;
      final int _cursorIndexOfAddress2 = 5;
      final int _cursorIndexOfDistance = 6;
      final int _cursorIndexOfVolume = 7;
      final int _cursorIndexOfConsumption = 8;
      final int _cursorIndexOfCurrency = 9;
      final int _cursorIndexOfFleetSize = 10;
      final int _cursorIndexOfAppExpires = 11;
      final int _cursorIndexOfPhoneNumber = 12;
      final int _cursorIndexOfComments = 13;
      final int _cursorIndexOfCountry = 14;
      final int _cursorIndexOfDailyTimesheetReminderTime = 15;
      final int _cursorIndexOfDailyTimesheetRequired = 16;
      final int _cursorIndexOfEndingMileageReminderTime = 17;
      final int _cursorIndexOfHourlyConsumption = 18;
      final int _cursorIndexOfHourlyMachinesPresent = 19;
      final int _cursorIndexOfStartingEndingMileageRequired = 20;
      final int _cursorIndexOfStartingMileageReminderTime = 21;
      final int _cursorIndexOfMAction = 22;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are matched back by key, not by position, so the order of the result does not
        // matter. A row whose key is not already in the map is skipped. A key with no matching row
        // keeps the value it had before.
        if (_map.containsKey(_tmpKey)) {
          final OrganisationEntity _item_1;
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpOrgImg;
          if (_cursor.isNull(_cursorIndexOfOrgImg)) {
            _tmpOrgImg = null;
          } else {
            _tmpOrgImg = _cursor.getString(_cursorIndexOfOrgImg);
          }
          final String _tmpOrgName;
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
          final String _tmpProStatus;
          if (_cursor.isNull(_cursorIndexOfProStatus)) {
            _tmpProStatus = null;
          } else {
            _tmpProStatus = _cursor.getString(_cursorIndexOfProStatus);
          }
          final String _tmpAddress1;
          if (_cursor.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
          }
          final String _tmpAddress2;
          if (_cursor.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
          }
          final String _tmpDistance;
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
          final String _tmpVolume;
          _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
          final String _tmpConsumption;
          _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          final String _tmpFleetSize;
          if (_cursor.isNull(_cursorIndexOfFleetSize)) {
            _tmpFleetSize = null;
          } else {
            _tmpFleetSize = _cursor.getString(_cursorIndexOfFleetSize);
          }
          // The null check keeps a missing appExpires as null. Without it, getLong would hand back
          // 0 for a NULL column.
          final Long _tmpAppExpires;
          if (_cursor.isNull(_cursorIndexOfAppExpires)) {
            _tmpAppExpires = null;
          } else {
            _tmpAppExpires = _cursor.getLong(_cursorIndexOfAppExpires);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpDailyTimesheetReminderTime;
          if (_cursor.isNull(_cursorIndexOfDailyTimesheetReminderTime)) {
            _tmpDailyTimesheetReminderTime = null;
          } else {
            _tmpDailyTimesheetReminderTime = _cursor.getString(_cursorIndexOfDailyTimesheetReminderTime);
          }
          // The column is read as a boxed Integer after a null check, so NULL stays null instead
          // of becoming 0.
          final Integer _tmpDailyTimesheetRequired;
          if (_cursor.isNull(_cursorIndexOfDailyTimesheetRequired)) {
            _tmpDailyTimesheetRequired = null;
          } else {
            _tmpDailyTimesheetRequired = _cursor.getInt(_cursorIndexOfDailyTimesheetRequired);
          }
          final String _tmpEndingMileageReminderTime;
          if (_cursor.isNull(_cursorIndexOfEndingMileageReminderTime)) {
            _tmpEndingMileageReminderTime = null;
          } else {
            _tmpEndingMileageReminderTime = _cursor.getString(_cursorIndexOfEndingMileageReminderTime);
          }
          final String _tmpHourlyConsumption;
          if (_cursor.isNull(_cursorIndexOfHourlyConsumption)) {
            _tmpHourlyConsumption = null;
          } else {
            _tmpHourlyConsumption = _cursor.getString(_cursorIndexOfHourlyConsumption);
          }
          final Integer _tmpHourlyMachinesPresent;
          if (_cursor.isNull(_cursorIndexOfHourlyMachinesPresent)) {
            _tmpHourlyMachinesPresent = null;
          } else {
            _tmpHourlyMachinesPresent = _cursor.getInt(_cursorIndexOfHourlyMachinesPresent);
          }
          final Integer _tmpStartingEndingMileageRequired;
          if (_cursor.isNull(_cursorIndexOfStartingEndingMileageRequired)) {
            _tmpStartingEndingMileageRequired = null;
          } else {
            _tmpStartingEndingMileageRequired = _cursor.getInt(_cursorIndexOfStartingEndingMileageRequired);
          }
          final String _tmpStartingMileageReminderTime;
          if (_cursor.isNull(_cursorIndexOfStartingMileageReminderTime)) {
            _tmpStartingMileageReminderTime = null;
          } else {
            _tmpStartingMileageReminderTime = _cursor.getString(_cursorIndexOfStartingMileageReminderTime);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          // put replaces the value for an existing key, so the map size stays the same. If two
          // rows carried the same orgId, the later row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // This loader fills an ArrayMap keyed by the string userId. An empty key set returns at once,
  // with no query.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same 999 parameter ceiling as the organisation loader. Each userId is one bound parameter,
    // so larger maps go to the helper, and its callback calls this method again with _tmpMap.
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, _tmpMap -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for each userId. This count has to match the placeholders appended for
    // __mapKeySet.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. Only the count has to line up with the
    // placeholders, because rows are matched back through containsKey.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = ScanMode.getColumnIndex(_cursor, "userId");
      // With no userId column in the result, nothing is filled in. The cursor is still closed by
      // the finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions mirror the USERS column list in the SELECT. userId is 0 and
      // workorderEnabled is 25, so the 26 names and 26 indices must stay in step.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAlternatePhone = 4;
      final int _cursorIndexOfHomeAddress = 5;
      final int _cursorIndexOfRoleId = 6;
      final int _cursorIndexOfUserActive = 7;
      final int _cursorIndexOfManagerId = 8;
      final int _cursorIndexOfManagerName = 9;
      final int _cursorIndexOfOrgId = 10;
      final int _cursorIndexOfComments = 11;
      final int _cursorIndexOfUserImg = 12;
      final int _cursorIndexOfLicenseInfo = 13;
      final int _cursorIndexOfLicenseImg = 14;
      final int _cursorIndexOfAdditionalDocumentUsers = 15;
      final int _cursorIndexOfJoiningDate = 16;
      final int _cursorIndexOfHourlyRate = 17;
      final int _cursorIndexOfWorkingDays = 18;
      final int _cursorIndexOfStartingTime = 19;
      final int _cursorIndexOfEndingTime = 20;
      final int _cursorIndexOfCurrentUser = 21;
      final int _cursorIndexOfMAction = 22;
      final int _cursorIndexOfSyncStatus = 23;
      final int _cursorIndexOfGroupIds = 24;
      final int _cursorIndexOfWorkorderEnabled = 25;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Same rule as the organisation loader. Only userIds already present as keys receive an
        // entity, and a missing user leaves its key's value unchanged.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternatePhone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternatePhone = null;
          } else {
            _tmpAlternatePhone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpHomeAddress;
          if (_cursor.isNull(_cursorIndexOfHomeAddress)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
          }
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
          final int _tmpUserActive;
          _tmpUserActive = _cursor.getInt(_cursorIndexOfUserActive);
          final String _tmpManagerId;
          if (_cursor.isNull(_cursorIndexOfManagerId)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
          }
          final String _tmpManagerName;
          if (_cursor.isNull(_cursorIndexOfManagerName)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _cursor.getString(_cursorIndexOfManagerName);
          }
          final int _tmpOrgId;
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpUserImg;
          if (_cursor.isNull(_cursorIndexOfUserImg)) {
            _tmpUserImg = null;
          } else {
            _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
          }
          // The JSON-like text column goes through the database-supplied UserConverters only when
          // it is non-null. A null column never reaches toLicenseInfo.
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLicenseInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLicenseInfo);
          }
          if (_tmp == null) {
            _tmpLicenseInfo = null;
          } else {
            _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
          }
          final String _tmpLicenseImg;
          if (_cursor.isNull(_cursorIndexOfLicenseImg)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(_cursorIndexOfLicenseImg);
          }
          // The additionalDocumentUsers column fills the additionalDocuments field. NULL bypasses
          // toAdditionalDocument and stays null.
          final List _tmpAdditionalDocuments;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocumentUsers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalDocumentUsers);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocuments = null;
          } else {
            _tmpAdditionalDocuments = __userConverters().toAdditionalDocument(_tmp_1);
          }
          final Long _tmpJoiningDate;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
          // The rate is read as a double and then turned into a BigDecimal by the converter. NULL
          // skips the converter and leaves the field null.
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHourlyRate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfHourlyRate);
          }
          if (_tmp_2 == null) {
            _tmpHourlyRate = null;
          } else {
            _tmpHourlyRate = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final String _tmpWorkingDays;
          if (_cursor.isNull(_cursorIndexOfWorkingDays)) {
            _tmpWorkingDays = null;
          } else {
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
          }
          final String _tmpStartingTime;
          if (_cursor.isNull(_cursorIndexOfStartingTime)) {
            _tmpStartingTime = null;
          } else {
            _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
          }
          final String _tmpEndingTime;
          if (_cursor.isNull(_cursorIndexOfEndingTime)) {
            _tmpEndingTime = null;
          } else {
            _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
          }
          // Stored as an integer and turned into a boolean. Any value other than 0 counts as true,
          // so both 1 and 2 give true.
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentUser);
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          // syncStatus is read without a null check, and the text is mapped to the enum by the
          // field-held converter.
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          // groupIds is stored as one string and split into a list by UserConverters.toList. A
          // NULL column yields a null list, not an empty one.
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          if (_tmp_5 == null) {
            _tmpGroupIds = null;
          } else {
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocuments,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // This replaces the value under the same userId key that was bound into the query.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // This loader fills an ArrayMap keyed by the string vehId. An empty key set returns at once,
  // with no query.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same 999 parameter ceiling as the other loaders. Each vehId takes one parameter, so larger
    // maps are handed off, and the helper's callback calls this method again with _tmpMap.
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, _tmpMap -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for each vehId. This count has to match the placeholders appended for
    // __mapKeySet.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = ScanMode.getColumnIndex(_cursor, "vehId");
      // With no vehId column in the result, nothing is filled in. The cursor is still closed by
      // the finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions mirror the VEHICLE column list in the SELECT, from vehId at 0 to
      // syncStatus at 36. Any change to that list needs the same change here.
      final int _cursorIndexOfVehId = 0;
      final int _cursorIndexOfOrgId = 1;
      final int _cursorIndexOfVehName = 2;
      final int _cursorIndexOfAdditionalDocuments = 3;
      final int _cursorIndexOfCargoValue = 4;
      final int _cursorIndexOfCustomSpecs = 5;
      final int _cursorIndexOfFrontTyreInfo = 6;
      final int _cursorIndexOfFrontTyrePsi = 7;
      final int _cursorIndexOfFuelQuality = 8;
      final int _cursorIndexOfFuelTankCapacity = 9;
      final int _cursorIndexOfFuelType = 10;
      final int _cursorIndexOfGroupId = 11;
      final int _cursorIndexOfHeight = 12;
      final int _cursorIndexOfLength = 13;
      final int _cursorIndexOfLicenseNo = 14;
      final int _cursorIndexOfMake = 15;
      final int _cursorIndexOfMaxPayload = 16;
      final int _cursorIndexOfModel = 17;
      final int _cursorIndexOfOil = 18;
      final int _cursorIndexOfOilCapacity = 19;
      final int _cursorIndexOfPrimaryMeter = 20;
      final int _cursorIndexOfRearTyreInfo = 21;
      final int _cursorIndexOfRearTyrePsi = 22;
      final int _cursorIndexOfStartingOdo = 23;
      final int _cursorIndexOfSecondaryStatus = 24;
      final int _cursorIndexOfVehActive = 25;
      final int _cursorIndexOfVehImg = 26;
      final int _cursorIndexOfVehType = 27;
      final int _cursorIndexOfVinNo = 28;
      final int _cursorIndexOfWeight = 29;
      final int _cursorIndexOfWidth = 30;
      final int _cursorIndexOfYear = 31;
      final int _cursorIndexOfMAction = 32;
      final int _cursorIndexOfPurchasePrice = 33;
      final int _cursorIndexOfProviderType1 = 34;
      final int _cursorIndexOfCurrentActiveVeh = 35;
      final int _cursorIndexOfSyncStatus = 36;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only vehIds already present as keys are filled. A vehId with no VEHICLE row keeps its
        // prior value.
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          // This list is decoded by VehicleConverters, not UserConverters, even though the column
          // name is similar to the user loader's.
          final List _tmpAdditionalDocuments;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
          }
          if (_tmp == null) {
            _tmpAdditionalDocuments = null;
          } else {
            _tmpAdditionalDocuments = __vehicleConverters().toAdditionalDocument(_tmp);
          }
          final String _tmpCargoValue;
          if (_cursor.isNull(_cursorIndexOfCargoValue)) {
            _tmpCargoValue = null;
          } else {
            _tmpCargoValue = _cursor.getString(_cursorIndexOfCargoValue);
          }
          final String _tmpCustomSpecs;
          if (_cursor.isNull(_cursorIndexOfCustomSpecs)) {
            _tmpCustomSpecs = null;
          } else {
            _tmpCustomSpecs = _cursor.getString(_cursorIndexOfCustomSpecs);
          }
          final String _tmpFrontTyreInfo;
          if (_cursor.isNull(_cursorIndexOfFrontTyreInfo)) {
            _tmpFrontTyreInfo = null;
          } else {
            _tmpFrontTyreInfo = _cursor.getString(_cursorIndexOfFrontTyreInfo);
          }
          // Both tyre pressure columns and startingOdo use the same pattern. A non-null double is
          // passed through fromDouble, and NULL stays null.
          final BigDecimal _tmpFrontTyrePsi;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          if (_tmp_1 == null) {
            _tmpFrontTyrePsi = null;
          } else {
            _tmpFrontTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          }
          final String _tmpFuelQuality;
          if (_cursor.isNull(_cursorIndexOfFuelQuality)) {
            _tmpFuelQuality = null;
          } else {
            _tmpFuelQuality = _cursor.getString(_cursorIndexOfFuelQuality);
          }
          final String _tmpFuelTankCapacity;
          if (_cursor.isNull(_cursorIndexOfFuelTankCapacity)) {
            _tmpFuelTankCapacity = null;
          } else {
            _tmpFuelTankCapacity = _cursor.getString(_cursorIndexOfFuelTankCapacity);
          }
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final String _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
          }
          final String _tmpLength;
          if (_cursor.isNull(_cursorIndexOfLength)) {
            _tmpLength = null;
          } else {
            _tmpLength = _cursor.getString(_cursorIndexOfLength);
          }
          final String _tmpLicenseNo;
          if (_cursor.isNull(_cursorIndexOfLicenseNo)) {
            _tmpLicenseNo = null;
          } else {
            _tmpLicenseNo = _cursor.getString(_cursorIndexOfLicenseNo);
          }
          final String _tmpMake;
          if (_cursor.isNull(_cursorIndexOfMake)) {
            _tmpMake = null;
          } else {
            _tmpMake = _cursor.getString(_cursorIndexOfMake);
          }
          final String _tmpMaxPayload;
          if (_cursor.isNull(_cursorIndexOfMaxPayload)) {
            _tmpMaxPayload = null;
          } else {
            _tmpMaxPayload = _cursor.getString(_cursorIndexOfMaxPayload);
          }
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
          }
          final String _tmpOil;
          if (_cursor.isNull(_cursorIndexOfOil)) {
            _tmpOil = null;
          } else {
            _tmpOil = _cursor.getString(_cursorIndexOfOil);
          }
          final String _tmpOilCapacity;
          if (_cursor.isNull(_cursorIndexOfOilCapacity)) {
            _tmpOilCapacity = null;
          } else {
            _tmpOilCapacity = _cursor.getString(_cursorIndexOfOilCapacity);
          }
          final String _tmpPrimaryMeter;
          _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
          final String _tmpRearTyreInfo;
          if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
            _tmpRearTyreInfo = null;
          } else {
            _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
          }
          final BigDecimal _tmpRearTyrePsi;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final BigDecimal _tmpStartingOdo;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          if (_tmp_3 == null) {
            _tmpStartingOdo = null;
          } else {
            _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final int _tmpSecondaryStatus;
          _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecondaryStatus);
          final int _tmpVehActive;
          _tmpVehActive = _cursor.getInt(_cursorIndexOfVehActive);
          final String _tmpVehImg;
          if (_cursor.isNull(_cursorIndexOfVehImg)) {
            _tmpVehImg = null;
          } else {
            _tmpVehImg = _cursor.getString(_cursorIndexOfVehImg);
          }
          final String _tmpVehType;
          if (_cursor.isNull(_cursorIndexOfVehType)) {
            _tmpVehType = null;
          } else {
            _tmpVehType = _cursor.getString(_cursorIndexOfVehType);
          }
          final String _tmpVinNo;
          if (_cursor.isNull(_cursorIndexOfVinNo)) {
            _tmpVinNo = null;
          } else {
            _tmpVinNo = _cursor.getString(_cursorIndexOfVinNo);
          }
          final String _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          }
          final String _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
          }
          // year is kept nullable. Without the isNull check, a NULL year would arrive as 0.
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          // Read into a primitive double with no null check, so this value is always passed
          // through fromDouble. A NULL column would reach the converter as 0.0.
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          // Same integer-to-boolean rule as currentUser. Only 0 gives false.
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          // This replaces the value under the same vehId key that was bound into the query.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The instance is fetched from the database the first time and then cached. The method is
  // synchronized so that concurrent loaders cannot race on the null check.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Same lazy, synchronized caching as __userConverters. The first call asks the database for the
  // VehicleConverters instance.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Lists the converter classes this DAO obtains from the database with getTypeConverter. Both
  // must be registered with the database for the lazy accessors to return an instance.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }
}
