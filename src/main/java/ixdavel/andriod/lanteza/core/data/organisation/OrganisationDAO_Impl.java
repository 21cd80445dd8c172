/*
 * Room-backed access to the ORGANISATION table: it maps OrganisationEntity objects to and from its
 * 23 columns. Writes go through an INSERT OR REPLACE adapter and a reusable UPDATE statement.
 * Reads run "Select * from ORGANISATION LIMIT 1", either once or as a Flow that re-queries when
 * the table changes. Every operation runs inside a database transaction, and every one-shot call
 * first checks that it is not inside a suspending transaction. The same column-to-constructor
 * mapping is repeated in all three read paths, so any schema change must be applied to each copy
 * and to bind().
 */
package ixdavel.andriod.lanteza.core.data.organisation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;

/**
 * This implements OrganisationDAO on top of one RoomDatabase. The suppressed warnings cover the
 * unchecked and deprecated API use in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganisationDAO_Impl implements OrganisationDAO {
  // This is the database every query, transaction and statement in this class runs against. It is
  // passed to the insertion adapter and shared statement so they compile their SQL on the same
  // connection pool.
  private final RoomDatabase __db;

  // This adapter holds the compiled INSERT and the bind() that copies an entity's 23 properties
  // into its placeholders. It is used only by insert().
  private final EntityInsertionAdapter<OrganisationEntity> __insertionAdapterOfOrganisationEntity;

  // This is a single UPDATE statement reused across updateOrgId calls. Each call must acquire it
  // and release it so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrgId;

  // The constructor creates the write helpers up front. The read queries are instead built per
  // call, because each needs its own RoomSQLiteQuery.
  public OrganisationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganisationEntity = new EntityInsertionAdapter<OrganisationEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row that conflicts on a unique constraint is deleted and replaced by the new one. The
        // placeholder positions 1 to 23 follow the column list order exactly, and bind() depends
        // on that order.
        return "INSERT OR REPLACE INTO `ORGANISATION` (`orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrganisationEntity value) {
        // This binds each property to the placeholder of the same position in createQuery. For
        // example, orgId goes to 1 and mAction goes to 23, so reordering either side without the
        // other shifts every value into the wrong column.
        stmt.bindLong(1, value.getOrgId());
        // Nullable properties bind SQL NULL explicitly when absent. Otherwise the index would keep
        // whatever value it had from an earlier use of the statement.
        if (value.getOrgImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgImg());
        }
        // orgName is bound without a null check, so this code assumes the getter always returns a
        // value. The same applies to distance, volume, consumption, currency, country and the
        // primitive orgId and mAction.
        stmt.bindString(3, value.getOrgName());
        if (value.getProStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProStatus());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress2());
        }
        // Positions 7 to 10 are bound as text even though some names suggest numbers. This matches
        // the getString reads in the query methods.
        stmt.bindString(7, value.getDistance());
        stmt.bindString(8, value.getVolume());
        stmt.bindString(9, value.getConsumption());
        stmt.bindString(10, value.getCurrency());
        if (value.getFleetSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFleetSize());
        }
        // appExpires is a boxed long, so it is null-checked before being bound as an integer.
        if (value.getAppExpires() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAppExpires());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhoneNumber());
        }
        if (value.getComments() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getComments());
        }
        stmt.bindString(15, value.getCountry());
        if (value.getDailyTimesheetReminderTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDailyTimesheetReminderTime());
        }
        // The three flag-like fields at 17, 20 and 21 are stored as SQLite integers. They are read
        // back with getInt into Integer, and SQL NULL maps to null.
        if (value.getDailyTimesheetRequired() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDailyTimesheetRequired());
        }
        if (value.getEndingMileageReminderTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndingMileageReminderTime());
        }
        if (value.getHourlyConsumption() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHourlyConsumption());
        }
        if (value.getHourlyMachinesPresent() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getHourlyMachinesPresent());
        }
        if (value.getStartingEndingMileageRequired() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStartingEndingMileageRequired());
        }
        if (value.getStartingMileageReminderTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStartingMileageReminderTime());
        }
        // mAction is a primitive and always bound, never NULL.
        stmt.bindLong(23, value.getMAction());
      }
    };
    // The UPDATE's SQL never changes between calls, so one statement is created here and shared.
    // acquire() hands it out and release() returns it.
    this.__preparedStmtOfUpdateOrgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose orgId is currently 0 are rewritten. For example, updateOrgId(42) turns a
        // row with orgId 0 into orgId 42, while a row already holding 42 or any other non-zero id
        // is untouched. If no row has orgId 0, the call changes nothing.
        final String _query = "UPDATE ORGANISATION set orgId = ? where orgId = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OrganisationEntity organisationEntity) {
    // This is Room's guard against running this blocking call while a suspending transaction is
    // active. The explicit transaction makes the insert commit only if it completes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity, executes the INSERT OR REPLACE, and discards the row id.
      __insertionAdapterOfOrganisationEntity.insert(organisationEntity);
      __db.setTransactionSuccessful();
    } finally {
      // This runs even if the insert throws. Without the earlier setTransactionSuccessful, ending
      // the transaction rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrgId(final long id) {
    __db.assertNotSuspendingTransaction();
    // This takes the shared statement. It must be paired with the release() in the outer finally
    // so later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrgId.acquire();
    int _argIndex = 1;
    // The new id is bound to the only placeholder before the transaction starts. The WHERE
    // clause's 0 is literal SQL, not a parameter.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // This executes the UPDATE. Its affected-row count is ignored, so the caller cannot tell
        // whether any row had orgId 0.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the statement is returned even when the
      // transaction or the update throws.
      __preparedStmtOfUpdateOrgId.release(_stmt);
    }
  }

  @Override
  public OrganisationEntity getOrganisation() {
    // There is no ORDER BY. If the table holds more than one row, the returned row is whichever
    // SQLite yields first.
    final String _sql = "Select * from ORGANISATION LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction that is marked successful before returning. It is ended
    // in the outer finally.
    __db.beginTransaction();
    try {
      // This runs the query directly on the database, with no cancellation signal and without
      // copying the cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are located by name rather than by position, so SELECT * column order does not
        // matter. A missing column throws before any row is read.
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfOrgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "orgImg");
        final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
        final int _cursorIndexOfProStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proStatus");
        final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
        final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfFleetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetSize");
        final int _cursorIndexOfAppExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "appExpires");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfDailyTimesheetReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimesheetReminderTime");
        final int _cursorIndexOfDailyTimesheetRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimesheetRequired");
        final int _cursorIndexOfEndingMileageReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingMileageReminderTime");
        final int _cursorIndexOfHourlyConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyConsumption");
        final int _cursorIndexOfHourlyMachinesPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyMachinesPresent");
        final int _cursorIndexOfStartingEndingMileageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "startingEndingMileageRequired");
        final int _cursorIndexOfStartingMileageReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingMileageReminderTime");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final OrganisationEntity _result;
        // If the cursor has no first row, the table is empty and the method returns null instead
        // of throwing.
        if (_cursor.moveToFirst()) {
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpOrgImg;
          // Each nullable column is checked with isNull first, so absent values become null.
          // Non-nullable columns call getString or getLong directly.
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
          // appExpires is read into a boxed Long so a SQL NULL can stay null rather than becoming
          // 0.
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
          // This flag is read as Integer, with getInt used only when the column holds a value. The
          // same pattern applies to hourlyMachinesPresent and startingEndingMileageRequired.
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
          // The 23 values are passed in declaration order, matching the INSERT column list.
          // Swapping two same-typed arguments here would compile yet silently exchange fields.
          _result = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
        } else {
          _result = null;
        }
        // The transaction is marked successful before the return. The finally blocks then close
        // the cursor, release the query, and finally end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the transaction ends. This happens
        // whether mapping succeeded or threw.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OrganisationEntity getOrganisationNullable() {
    final String _sql = "Select * from ORGANISATION LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfOrgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "orgImg");
        final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
        final int _cursorIndexOfProStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proStatus");
        final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
        final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfFleetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetSize");
        final int _cursorIndexOfAppExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "appExpires");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfDailyTimesheetReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimesheetReminderTime");
        final int _cursorIndexOfDailyTimesheetRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimesheetRequired");
        final int _cursorIndexOfEndingMileageReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingMileageReminderTime");
        final int _cursorIndexOfHourlyConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyConsumption");
        final int _cursorIndexOfHourlyMachinesPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyMachinesPresent");
        final int _cursorIndexOfStartingEndingMileageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "startingEndingMileageRequired");
        final int _cursorIndexOfStartingMileageReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingMileageReminderTime");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final OrganisationEntity _result;
        // No row means a null result, not an exception.
        if (_cursor.moveToFirst()) {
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
          _result = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
        } else {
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

  @Override
  public Flow<OrganisationEntity> getOrganisationFlow() {
    final String _sql = "Select * from ORGANISATION LIMIT 1";
    // The query object is acquired once per Flow and reused by every re-run of call(). For that
    // reason, it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flag asks Room to run the callable in a transaction. The table array tells the
    // invalidation tracker which table changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"ORGANISATION"}, new Callable<OrganisationEntity>() {
      @Override
      public OrganisationEntity call() throws Exception {
        // Each re-run opens its own transaction so the row is read as a consistent snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfOrgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "orgImg");
            final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
            final int _cursorIndexOfProStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proStatus");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfFleetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetSize");
            final int _cursorIndexOfAppExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "appExpires");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfDailyTimesheetReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimesheetReminderTime");
            final int _cursorIndexOfDailyTimesheetRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimesheetRequired");
            final int _cursorIndexOfEndingMileageReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingMileageReminderTime");
            final int _cursorIndexOfHourlyConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyConsumption");
            final int _cursorIndexOfHourlyMachinesPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyMachinesPresent");
            final int _cursorIndexOfStartingEndingMileageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "startingEndingMileageRequired");
            final int _cursorIndexOfStartingMileageReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingMileageReminderTime");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final OrganisationEntity _result;
            // An empty table yields null, so collectors must handle a null emission.
            if (_cursor.moveToFirst()) {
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
              _result = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The shared query stays alive for later
            // invalidations.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This returns an empty list, because none of the columns mapped here need Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
