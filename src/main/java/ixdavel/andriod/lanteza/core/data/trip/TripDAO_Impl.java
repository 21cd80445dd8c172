/*
 * Stores trips and income records in the TRIPS and INCOME tables and reads trips back together
 * with the user, vehicle and organisation rows they point to. Writes go through four statement
 * adapters built once in the constructor, which turn entity fields into bound arguments with the
 * BigDecimal, sync-status and list converters; a shared UPDATE marks a vehicle's trips with
 * mAction 3 instead of removing them. Reads run inside a transaction and walk one cursor twice:
 * the first pass gathers tripBy, vehId and orgId keys into maps, the three private relation
 * loaders fill those maps with batched IN queries, and the second pass builds each result from the
 * row plus its map entries. Blocking reads refuse to run inside a suspending transaction, while
 * the insert, update and Flow methods hand their work to Room's coroutine helpers, which rerun
 * each Flow query whenever USERS, VEHICLE, ORGANISATION or TRIPS changes.
 */
package ixdavel.andriod.lanteza.core.data.trip;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity;
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef;
import java.util.ArrayList;
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeEntityVehicleOrganisationRef;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Every query and write in the class goes through the single RoomDatabase given to the
 * constructor; the converters, adapters and shared statement are per instance, so two instances
 * over one database each hold their own. The unchecked suppression covers the raw List type used
 * for the additional-document fields of users and vehicles.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDAO_Impl implements TripDAO {

  // Database that owns every connection, transaction and statement used here. The adapters and the
  // shared statement are bound to it in the constructor, and the static accessors near the end
  // hand it to the anonymous Callables that run inside Flows and coroutines.
  private final RoomDatabase __db;









  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();







  // Turns a SyncStatus into the text stored in each syncStatus column and back again, for trips,
  // incomes, users and vehicles alike. Like the BigDecimal converter it is built directly and
  // needs nothing from the database.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Writes a whole TripEntity with INSERT OR REPLACE, so inserting a trip whose key is already
  // stored replaces that row instead of failing with a constraint error. Used by insert, reached
  // through the tripInsertionAdapter accessor.
  private final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  // Same INSERT OR REPLACE behaviour for IncomeEntity rows in the INCOME table; insertIncome
  // reaches it through incomeInsertionAdapter.
  private final EntityInsertionAdapter<IncomeEntity> __insertionAdapterOfIncomeEntity;

  // Rewrites every column of the TRIPS row whose tripId equals the entity's tripId; update reaches
  // it through tripUpdateAdapterOf.
  private final EntityDeletionOrUpdateAdapter<TripEntity> __updateAdapterOfTripEntity;

  // Rewrites every column of the INCOME row matched by incomeId; updateIncome reaches it through
  // incomeUpdateAdapterOf.
  private final EntityDeletionOrUpdateAdapter<IncomeEntity> __updateAdapterOfIncomeEntity;

  // Reusable UPDATE that sets mAction to 3 on all trips of one vehicle. Each use must pair acquire
  // with release, as deleteRecordsForVehicle does, so that the compiled statement can be lent out
  // again to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;





  // Filled lazily by __userConverters(); it stays null until the first list, license or document
  // column is converted, so code must go through that synchronized getter rather than read the
  // field directly.
  private UserConverters __userConverters;

  // Filled lazily by __vehicleConverters(); only the vehicle relation loader needs it, to parse a
  // vehicle's additionalDocuments text.
  private VehicleConverters __vehicleConverters;

  // Builds all four adapters and the shared statement eagerly, each bound to the given database,
  // so every write later reuses a compiled statement. The user and vehicle converters are not
  // fetched here but on first use.
  public TripDAO_Impl(RoomDatabase __db) {
    // The field is assigned before the adapters are created because the adapters' bind methods
    // later reach the converters through this instance.
    this.__db = __db;
    // Insert adapter for trips. createQuery supplies the SQL once and bind is called for each
    // entity, filling the 36 placeholders from the entity's getters.
    this.__insertionAdapterOfTripEntity = new EntityInsertionAdapter<TripEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order in this INSERT fixes every bind index below: tripId is 1, orgId 4,
        // depDate 13, depOdo 17, receiptImgName 19, tripExpenses 22, syncStatus 27, onGoingTrip
        // 28, tripStatus 29 and schedNoti2 36. Adding or moving a column means renumbering the
        // bind calls in step, and the update adapter repeats the same numbering.
        return "INSERT OR REPLACE INTO `TRIPS` (`tripId`,`userId`,`vehId`,`orgId`,`arrDate`,`arrLatitude`,`arrLoc`,`arrLongitude`,`arrOdo`,`avgSpeed`,`comments`,`currency`,`depDate`,`depLatitude`,`depLoc`,`depLongitude`,`depOdo`,`odoUnit`,`receiptImgName`,`tripBy`,`tripDistance`,`tripExpenses`,`tripFillUps`,`tripIncome`,`tripTime`,`mAction`,`syncStatus`,`onGoingTrip`,`tripStatus`,`schedTrip`,`schedDepDate`,`schedDepLoc`,`schedArrLoc`,`schedComments`,`schedNoti1`,`schedNoti2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Non-null fields are bound directly; each nullable field is checked first and bound as SQL
      // NULL when absent, so no converter is ever handed a null value from here.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TripEntity value) {
        // tripId, userId and vehId go straight to bindString, which rejects a null argument, so
        // these three must be set on every trip before it is written.
        stmt.bindString(1, value.getTripId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getVehId());
        // orgId is a primitive long and always bound; the organisation loader later uses this
        // value as its lookup key.
        stmt.bindLong(4, value.getOrgId());
        // arrDate is a nullable Long; a trip that has not arrived yet can be stored with NULL
        // here.
        if (value.getArrDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getArrDate());
        }
        final Double _tmp;
        if (value.getArrLatitude() == null) {
          _tmp = null;
        } else {
          _tmp = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getArrLatitude());
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp);
        }
        // Nullable text columns are bound as NULL when the getter returns null, since bindString
        // would reject it.
        if (value.getArrLoc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrLoc());
        }
        final Double _tmp_1;
        if (value.getArrLongitude() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getArrLongitude());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        final Double _tmp_2;
        if (value.getArrOdo() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getArrOdo());
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_2);
        }
        final Double _tmp_3;
        if (value.getAvgSpeed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getAvgSpeed());
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, _tmp_3);
        }
        if (value.getComments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComments());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency());
        }
        // depDate is read as a primitive and always bound, so this adapter never writes NULL into
        // that column; getAll and getRecent sort on it.
        stmt.bindLong(13, value.getDepDate());
        final Double _tmp_4;
        if (value.getDepLatitude() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepLatitude());
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, _tmp_4);
        }
        if (value.getDepLoc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDepLoc());
        }
        final Double _tmp_5;
        if (value.getDepLongitude() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepLongitude());
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, _tmp_5);
        }
        // depOdo has no null branch: its converted value is always bound as a double at index 17.
        stmt.bindDouble(17, TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepOdo()));
        if (value.getOdoUnit() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOdoUnit());
        }
        // The receipt image names are serialised into one string by UserConverters.fromList and
        // stored in a single column; every read parses them back with toList and requires a
        // non-null list.
        stmt.bindString(19, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getReceiptImgName()));
        if (value.getTripBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTripBy());
        }
        final Double _tmp_6;
        if (value.getTripDistance() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getTripDistance());
        }
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, _tmp_6);
        }
        // Expense, fill-up and income id lists are flattened the same way, and that stored text is
        // exactly what the LIKE searches in checkForExpense, checkForFillUp and checkForIncome
        // match against.
        stmt.bindString(22, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getTripExpenses()));
        stmt.bindString(23, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getTripFillUps()));
        stmt.bindString(24, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getTripIncome()));
        // tripTime is optional and stored as NULL when unset.
        if (value.getTripTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTripTime());
        }
        // mAction is bound from whatever the entity holds, so insert and update write the caller's
        // value unchanged; most reads here skip rows where it equals 3.
        stmt.bindLong(26, value.getMAction());
        // The sync status is stored as the text produced by toSyncStatusString; reads map it back
        // with fromSyncStatusString.
        stmt.bindString(27, TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
        final int _tmp_8;
        // onGoingTrip is stored as 1 for true and 0 for false; the queries filter with onGoingTrip
        // = 1 or = 0, and reads treat any nonzero value as true.
        _tmp_8 = value.getOnGoingTrip() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        // tripStatus is an int and always bound; getAll compares it against the caller's status
        // list, and its ORDER BY handles status 1 differently from the rest.
        stmt.bindLong(29, value.getTripStatus());
        // The schedule fields are all nullable. A trip with a NULL schedTrip never matches the
        // schedTrip = 1 filters in getScheduledTrips and getScheduledTripsForVehicleInTimeRange,
        // because a comparison with NULL is not true in SQL.
        if (value.getSchedTrip() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getSchedTrip());
        }
        // schedDepDate is the sort key of getAll for status-1 trips, the ascending order of
        // getScheduledTrips and the BETWEEN range of getScheduledTripsForVehicleInTimeRange.
        if (value.getSchedDepDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getSchedDepDate());
        }
        if (value.getSchedDepLoc() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSchedDepLoc());
        }
        if (value.getSchedArrLoc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSchedArrLoc());
        }
        if (value.getSchedComments() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSchedComments());
        }
        // The two notification values are bound as longs when present and read back with getInt
        // into Integer fields.
        if (value.getSchedNoti1() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getSchedNoti1());
        }
        if (value.getSchedNoti2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getSchedNoti2());
        }
      }
    };
    // Insert adapter for income. INCOME has twelve columns, bound 1 to 12 in the order listed in
    // its query; amount goes through the BigDecimal converter and the sync status through the
    // string converter.
    this.__insertionAdapterOfIncomeEntity = new EntityInsertionAdapter<IncomeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `INCOME` (`incomeId`,`orgId`,`userId`,`vehId`,`amount`,`billedTo`,`incomeDate`,`incomeDesc`,`invoiceNumber`,`paid`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncomeEntity value) {
        // Every income field is bound without a null check, and bindString rejects null, so
        // incomeId, userId, vehId, billedTo, incomeDesc and invoiceNumber must all be set before
        // an income is written.
        stmt.bindString(1, value.getIncomeId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getVehId());
        // amount is converted unconditionally, so an income always carries an amount.
        stmt.bindDouble(5, TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getAmount()));
        stmt.bindString(6, value.getBilledTo());
        stmt.bindLong(7, value.getIncomeDate());
        stmt.bindString(8, value.getIncomeDesc());
        stmt.bindString(9, value.getInvoiceNumber());
        // paid is an int bound with bindLong; the read side takes it back with getInt.
        stmt.bindLong(10, value.getPaid());
        stmt.bindLong(11, value.getMAction());
        stmt.bindString(12, TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
      }
    };
    // UPDATE OR REPLACE rewrites all 36 columns of the row found by the trailing WHERE tripId = ?.
    // If the new values collide with another row's unique key, SQLite removes that other row
    // instead of failing; a trip with no stored row matches nothing, so no row changes.
    this.__updateAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list covers every column, tripId included, so the update replaces the whole row
        // rather than only changed fields; a caller holding an older copy of a trip overwrites any
        // newer values stored since.
        return "UPDATE OR REPLACE `TRIPS` SET `tripId` = ?,`userId` = ?,`vehId` = ?,`orgId` = ?,`arrDate` = ?,`arrLatitude` = ?,`arrLoc` = ?,`arrLongitude` = ?,`arrOdo` = ?,`avgSpeed` = ?,`comments` = ?,`currency` = ?,`depDate` = ?,`depLatitude` = ?,`depLoc` = ?,`depLongitude` = ?,`depOdo` = ?,`odoUnit` = ?,`receiptImgName` = ?,`tripBy` = ?,`tripDistance` = ?,`tripExpenses` = ?,`tripFillUps` = ?,`tripIncome` = ?,`tripTime` = ?,`mAction` = ?,`syncStatus` = ?,`onGoingTrip` = ?,`tripStatus` = ?,`schedTrip` = ?,`schedDepDate` = ?,`schedDepLoc` = ?,`schedArrLoc` = ?,`schedComments` = ?,`schedNoti1` = ?,`schedNoti2` = ? WHERE `tripId` = ?";
      }

      // Indexes 1 to 36 mirror the insert adapter's binding one for one; only index 37 is new.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TripEntity value) {
        stmt.bindString(1, value.getTripId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getVehId());
        stmt.bindLong(4, value.getOrgId());
        if (value.getArrDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getArrDate());
        }
        final Double _tmp;
        if (value.getArrLatitude() == null) {
          _tmp = null;
        } else {
          _tmp = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getArrLatitude());
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp);
        }
        if (value.getArrLoc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrLoc());
        }
        final Double _tmp_1;
        if (value.getArrLongitude() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getArrLongitude());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        final Double _tmp_2;
        if (value.getArrOdo() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getArrOdo());
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_2);
        }
        final Double _tmp_3;
        if (value.getAvgSpeed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getAvgSpeed());
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, _tmp_3);
        }
        if (value.getComments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComments());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency());
        }
        stmt.bindLong(13, value.getDepDate());
        final Double _tmp_4;
        if (value.getDepLatitude() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepLatitude());
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, _tmp_4);
        }
        if (value.getDepLoc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDepLoc());
        }
        final Double _tmp_5;
        if (value.getDepLongitude() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepLongitude());
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, _tmp_5);
        }
        stmt.bindDouble(17, TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepOdo()));
        if (value.getOdoUnit() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOdoUnit());
        }
        stmt.bindString(19, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getReceiptImgName()));
        if (value.getTripBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTripBy());
        }
        final Double _tmp_6;
        if (value.getTripDistance() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getTripDistance());
        }
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, _tmp_6);
        }
        stmt.bindString(22, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getTripExpenses()));
        stmt.bindString(23, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getTripFillUps()));
        stmt.bindString(24, TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).fromList(value.getTripIncome()));
        if (value.getTripTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTripTime());
        }
        stmt.bindLong(26, value.getMAction());
        stmt.bindString(27, TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
        final int _tmp_8;
        _tmp_8 = value.getOnGoingTrip() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        stmt.bindLong(29, value.getTripStatus());
        if (value.getSchedTrip() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getSchedTrip());
        }
        if (value.getSchedDepDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getSchedDepDate());
        }
        if (value.getSchedDepLoc() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSchedDepLoc());
        }
        if (value.getSchedArrLoc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSchedArrLoc());
        }
        if (value.getSchedComments() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSchedComments());
        }
        if (value.getSchedNoti1() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getSchedNoti1());
        }
        if (value.getSchedNoti2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getSchedNoti2());
        }
        // Index 37 fills the WHERE clause with the entity's own tripId. Index 1 binds the same
        // value, so the key column is rewritten with itself, and a trip whose id was changed after
        // loading matches no row, so nothing is written.
        stmt.bindString(37, value.getTripId());
      }
    };
    // Update adapter for income, with the same shape: twelve SET values, then incomeId again at
    // index 13 for the WHERE.
    this.__updateAdapterOfIncomeEntity = new EntityDeletionOrUpdateAdapter<IncomeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `INCOME` SET `incomeId` = ?,`orgId` = ?,`userId` = ?,`vehId` = ?,`amount` = ?,`billedTo` = ?,`incomeDate` = ?,`incomeDesc` = ?,`invoiceNumber` = ?,`paid` = ?,`mAction` = ?,`syncStatus` = ? WHERE `incomeId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncomeEntity value) {
        stmt.bindString(1, value.getIncomeId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getVehId());
        stmt.bindDouble(5, TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getAmount()));
        stmt.bindString(6, value.getBilledTo());
        stmt.bindLong(7, value.getIncomeDate());
        stmt.bindString(8, value.getIncomeDesc());
        stmt.bindString(9, value.getInvoiceNumber());
        stmt.bindLong(10, value.getPaid());
        stmt.bindLong(11, value.getMAction());
        stmt.bindString(12, TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
        // The lookup uses the incomeId the entity holds now, so an income whose id was changed
        // after loading updates no row.
        stmt.bindString(13, value.getIncomeId());
      }
    };
    // A SharedSQLiteStatement compiles this UPDATE once and lends it out per call. It is an
    // UPDATE, not a DELETE: trips stay in TRIPS with mAction 3 and drop out of every read here
    // that filters mAction != 3.
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only TRIPS rows are touched; INCOME rows of the same vehicle and the trips' syncStatus
        // are left as they were.
        final String _query = "Update TRIPS set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }

  // Room implementation of TripDAO. Holds the converter lookups, the database and adapter
  // fields, and the private loaders that fill the organisation, user and vehicle relations
  // in batches.

  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    // Fills _map in place. On entry each key is an orgId gathered by a caller's first cursor pass,
    // mapped to null; on return each key that has an ORGANISATION row holds its entity, and keys
    // without one keep null. An empty map returns at once without touching the database.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments per statement, so a larger key set is handed to
    // RelationUtil, which splits it into batches of at most 999 keys, runs this method on each
    // batch and copies the entities found back into _map. Example: 2,500 orgIds become batches of
    // 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, _tmpMap -> {
        // Each batch re-enters this method with no more than 999 keys, so the size check above
        // sends it down the direct query path below.
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE orgId IN (?,?,...) with one placeholder per key; with three keys the
    // tail reads IN (?,?,?) and _argCount is 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, so their positions are fixed and the index constants below
    // can be hard-coded; adding a column means changing this list, the constants and the
    // OrganisationEntity constructor call together.
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    // One placeholder per distinct orgId; the map cannot hold a key twice.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so keyAt walks them in ascending order and binds them
    // to placeholders 1 to n.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No copy is requested because this cursor is read in one forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if the result lacked orgId, the method would return with
      // every value still null, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the SELECT order above, from orgId at 0 to mAction at 22.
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
      // Every returned row is checked against the map and its entity stored under its orgId.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The key comes from the column found by name and the entity's orgId from position 0; both
        // refer to the same orgId column.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys the caller asked for are filled; rows for any other key are skipped.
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
          // Columns read without an isNull check here (orgName, distance, volume, consumption,
          // currency, country) are the ones this mapping treats as always present.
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
          // appExpires is read as a Long so that a stored NULL stays null instead of becoming 0.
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
          // The Integer flags are read with getInt only when not NULL, which keeps NULL distinct
          // from 0 for these options.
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
          // Organisations are not filtered on mAction, so one is attached to a trip whatever its
          // own mAction value.
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          // Arguments follow the OrganisationEntity constructor order, which matches the SELECT
          // column order.
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          // put replaces the null placeholder; if two rows shared one orgId, the later row would
          // win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a constructor or converter throws partway
      // through the loop.
      _cursor.close();
    }
  }

  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    // Same contract as the organisation loader, keyed by the userId strings the callers take from
    // the trips' tripBy column: keys found in USERS receive their entity and the rest stay null.
    // Callers never add a null key, so the key set holds real strings only.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys, RelationUtil.recursiveFetchArrayMap splits them into batches of up to 999,
    // reruns this method on each and merges the entities back into _map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, _tmpMap -> {
        // Each batch comes back through the size check above and is queried directly.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 26 columns in a fixed order; the index constants below depend on it.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    // One placeholder per distinct tripBy value.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // ArrayMap keys are unique, so each tripBy appears once in the IN list even when many trips
    // share it; tripBy values u1, u1 and u2 give IN (?,?) with two arguments.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Single forward pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If userId is missing from the result, every user stays null and the finally block still
      // closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 25 follow the SELECT list above.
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
        // Rows are stored only under keys the caller asked for.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          // userId, name and email are read without isNull checks; the mapping treats them as
          // always present.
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
          // roleId and userActive are plain ints, so a NULL would read as whatever getInt returns
          // for it rather than as null.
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
          // orgId is read as an int for users, while trips, vehicles and organisations read orgId
          // as a long.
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
          // licenseInfo is stored as text and parsed by UserConverters.toLicenseInfo only when
          // present; a NULL column yields a null LicenseInfo without calling the converter.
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
          // The additionalDocumentUsers column is parsed by the user converter's
          // toAdditionalDocument into a raw List; a NULL column gives null.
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
          // hourlyRate is stored as a double and rebuilt as a BigDecimal with fromDouble; NULL
          // stays null.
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
          // currentUser is an int column read as a boolean: 0 is false, any other value true.
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentUser);
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          // syncStatus is read with no null check and always passed to fromSyncStatusString, so
          // that converter decides what a stored NULL or unknown string becomes.
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          // groupIds uses the same list converter as the trip lists, but here a NULL column is
          // allowed and yields null, whereas the trip list columns must always convert to a
          // non-null list.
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
          // workorderEnabled is a plain int passed through unchanged.
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          // Arguments follow the UserEntity constructor order, which matches the SELECT list.
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocuments,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even if a converter throws while the map is half filled; entries
      // already stored stay in the caller's map.
      _cursor.close();
    }
  }

  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    // Same contract as the other two loaders, keyed by vehId strings taken from TRIPS or INCOME
    // rows. Vehicles are not filtered on mAction, so a vehicle is attached whatever its own
    // mAction value.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys the map is split by RelationUtil into batches of up to 999 and each batch is
    // queried through this method.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, _tmpMap -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 37 columns in a fixed order, indexed 0 to 36 below.
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
    // One placeholder per distinct vehId.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each distinct vehId is bound once; several trips on one vehicle add a single key.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Read in one forward pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a vehId column the method returns with every vehicle left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the SELECT order.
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
        // Only requested vehIds are stored.
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          // orgId is a long here, as in TRIPS and ORGANISATION.
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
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
            // Vehicle documents are parsed by VehicleConverters, fetched lazily through
            // __vehicleConverters(); this is the only use of that converter in the class.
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
          // Tyre pressures and the starting odometer are nullable decimals stored as doubles; NULL
          // stays null.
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
          // primaryMeter is read without an isNull check, as a column this mapping treats as
          // always present.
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
          // secondaryStatus and vehActive are plain ints passed through unchanged.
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
          // year is read as an Integer so a NULL column stays null instead of becoming 0.
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          // purchasePrice is read as a primitive double with no null check and always converted.
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          // currentActiveVeh: any nonzero int reads as true.
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          // The vehicle's sync status goes through the same string converter as trips and users.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          // Arguments follow the VehicleEntity constructor order, which matches the SELECT list.
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path out of the loop.
      _cursor.close();
    }
  }

  // Synchronized lazy lookup: the first caller asks the database for its UserConverters instance
  // and caches it, and later callers get the cached one; two threads converting at the same time
  // see one shared instance.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Same lazy, synchronized lookup for VehicleConverters.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Lists the converter classes this DAO fetches with getTypeConverter instead of constructing,
  // namely those behind __userConverters() and __vehicleConverters(); the list and the lazy
  // getters must stay in step.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }

  // Finds the first non-deleted trip whose expenses contain the given string, together with
  // its user, vehicle and organisation.
  @Override
  public TripEntityVehicleOrganisationRef checkForExpense(String expenseId) {
    // LIKE '%'||?||'%' wraps the argument in wildcards, so any row whose stored expense list text
    // contains expenseId anywhere matches; an id of 12 also matches stored text holding 123. A %
    // or _ inside the argument acts as a wildcard too, and SQLite's LIKE ignores ASCII case. Rows
    // with mAction 3 are excluded.
    final String _sql = "Select * from TRIPS where tripExpenses LIKE '%'||?||'%' and mAction != 3";
    // acquire borrows a query object sized for one argument from Room's pool; release in the inner
    // finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so expenseId must be non-null.
    _statement.bindString(_argIndex, expenseId);
    // Throws when called from inside a suspending transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The trip query and the three relation queries share one transaction, so the trip and the
    // rows attached to it are read from the same state of the database.
    __db.beginTransaction();
    try {
      // The true flag lets Room copy the rows into memory when the result does not fit one cursor
      // window, so the second pass after rewinding sees the same rows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Positions are resolved by name because the query is SELECT *; getColumnIndexOrThrow
        // fails at once if the table lacks one of the trip's columns.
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
        // One key map per relation, each starting with null values; users and vehicles are keyed
        // by string ids, organisations by the long orgId.
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass: gather the keys of every matching row, although only the first row becomes
        // the result below.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // tripBy is nullable; a null adds no user key, so that trip simply ends up with no user.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          // vehId is always added as a key, so every matching trip triggers a vehicle lookup.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          // orgId is a primitive long and always added.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinds before the relation loads; the result branch below then moves to the first row.
        _cursor.moveToPosition(-1);
        // Each loader runs its own IN query against USERS, VEHICLE or ORGANISATION and fills its
        // map in place; keys without a matching row stay mapped to null.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        // The three loads are independent; each fills only its own map, so their order does not
        // matter.
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Only the first matching row becomes the result. The query has no ORDER BY, so which trip
        // comes first is up to SQLite; no match gives null.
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
          // Decimal columns come back as doubles and are rebuilt with fromDouble only when not
          // NULL.
          final BigDecimal _tmpArrLatitude;
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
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
          // depDate is read as a primitive long, matching the adapters, which always bind it.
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
          // depOdo is read as a primitive double and always converted.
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
          // The list columns must convert to a non-null list; if toList returns null the read
          // stops with an IllegalStateException, and the transaction ends without being marked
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
          // This is the column the query searched; its text is parsed back into the list of
          // expense ids.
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
          // The sync status text goes through the string converter with no null check.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // Any nonzero onGoingTrip value reads as true.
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
          // Arguments follow the TripEntity constructor order, which matches the column order the
          // adapters bind.
          _tmpEnt = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUserId_1;
          final String _tmpKey_3;
          // tripBy is read again to look up the user; a NULL tripBy gives a null user without
          // touching the map.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            _tmpUserId_1 = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserId_1 = null;
          }
          final VehicleEntity _tmpVeh;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          // get returns null when the loader found no VEHICLE row for this vehId, so a result can
          // carry a trip with a null vehicle.
          _tmpVeh = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrg;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          // Likewise a null organisation when no ORGANISATION row has this orgId.
          _tmpOrg = _collectionOrganisation.get(_tmpKey_5);
          // Wraps the trip with its user, vehicle and organisation, any of which may be null.
          _result = new TripEntityVehicleOrganisationRef(_tmpEnt,_tmpUserId_1,_tmpVeh,_tmpOrg);
        } else {
          // No matching row gives null rather than an empty wrapper.
          _result = null;
        }
        // Marking success lets endTransaction commit; a throw before this point makes it roll
        // back, which for this read-only work changes nothing in the data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query object returned to the pool on every path, including
        // when a converter throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the transaction always ends, committed or not.
      __db.endTransaction();
    }
  }


  // Same two-pass read as checkForExpense, but it searches the fill-up list column.
  @Override
  public TripEntityVehicleOrganisationRef checkForFillUp(final String tripFillups) {
    // Substring match over the stored fill-up list text: an id that is part of a longer id also
    // matches that trip. Rows with mAction 3 are skipped.
    final String _sql = "Select * from TRIPS where tripFillUps LIKE '%'||?||'%' and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tripFillups is the single argument; bindString rejects null.
    _statement.bindString(_argIndex, tripFillups);
    // Refuses to run inside a suspending transaction, where blocking reads are not allowed.
    __db.assertNotSuspendingTransaction();
    // Groups the trip read with the three relation reads.
    __db.beginTransaction();
    try {
      // The copy flag covers the double walk over the cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are found by name because the query selects every column.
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
        // Key maps for the three relation loads, filled with null placeholders first.
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Keys are gathered from every matching row, even though only the first is returned.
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
        // Rewinds the cursor before the relation queries run.
        _cursor.moveToPosition(-1);
        // Loads users, vehicles and organisations for the gathered keys in one batch each.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Builds the result from whichever matching row SQLite returns first; no row gives null.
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
          // The conditional form does the same as the if/else form elsewhere: a NULL column yields
          // a null BigDecimal without calling the converter.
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
          // depOdo has no null branch on the read side either.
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
          // A null list from toList stops the read with an IllegalStateException.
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
          // The searched fill-up column is parsed back into its list.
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
          // The stored text is mapped back to a SyncStatus by the converter.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_16);
          final boolean _tmpIsOnGoingTrip;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsOnGoingTrip);
          // Nonzero means ongoing.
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
          // Constructor arguments in table column order.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpIsOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_3;
          // A NULL tripBy leaves the user null.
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
          // Null when the vehicle loader found no row for this vehId.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          // Null when no organisation row matched.
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
          // Assembles the trip with whatever relations were found.
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
        } else {
          // No fill-up match returns null.
          _result = null;
        }
        // Commits the read-only transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query object are released on every path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction always ends here, even after an exception.
      __db.endTransaction();
    }
  }

  // Same two-pass read as checkForExpense, searching the income list column instead.
  @Override
  public TripEntityVehicleOrganisationRef checkForIncome(final String tripIncome) {
    // The argument matches any trip whose stored income list text contains it; rows with mAction 3
    // are excluded.
    final String _sql = "Select * from TRIPS where tripIncome LIKE '%'||?||'%' and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tripIncome must be non-null for bindString.
    _statement.bindString(_argIndex, tripIncome);
    // Blocking call, so it refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the trip and its relations.
    __db.beginTransaction();
    try {
      // The cursor may be copied so it can be walked twice.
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
        // Empty key maps, filled on the first pass.
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Gathers relation keys from every matching trip.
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
        // Rewinds for the second read.
        _cursor.moveToPosition(-1);
        // The loaders replace the null placeholders with loaded entities.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Only the first matching row is used.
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
          // NULL stays null; other values go through fromDouble.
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
          // depOdo is always converted.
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
          // The receipt list must convert to a non-null list.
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
          // The searched income column is parsed back into its list of ids.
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
          // Sync status from its stored text.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_16);
          final boolean _tmpIsOnGoingTrip;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsOnGoingTrip);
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
          // Constructor arguments in table column order.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpIsOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_3;
          // The user is looked up only when tripBy is set.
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
          // Vehicle from the loaded map, or null.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          // Organisation from the loaded map, or null.
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
          // The wrapper may carry null relations.
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
        } else {
          // No income match returns null.
          _result = null;
        }
        // Commits before returning.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Releases the cursor and the pooled query object.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction in every case.
      __db.endTransaction();
    }
  }

  // Trip and income queries that read rows from the database and fill in their related
  // user, vehicle and organisation entities.

  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    // Refuses to run inside a suspending transaction, since this write blocks.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE; if another caller holds it, Room hands out a separate
    // statement instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    // vehId must be non-null for bindString.
    _stmt.bindString(_argIndex, vehId);
    try {
      // The update runs in its own transaction, so either every trip of the vehicle gets mAction 3
      // or none does.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, which is dropped here; a vehicle
        // with no trips changes nothing and still commits.
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction would roll the update back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement in the outer finally so it is released even when the
      // transaction fails.
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Returns one page of trips with onGoingTrip 0 and mAction other than 3 whose tripStatus is in
  // the given list, each with its user, vehicle and organisation.
  @Override
  public List<TripEntityVehicleOrganisationRef> getAll(int limit, int offset,
      final List<Integer> tripStatusList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time with one ? per status, so the SQL text changes with the
    // size of the list.
    _stringBuilder.append("Select * from TRIPS where mAction != 3 and onGoingTrip = 0 and tripStatus IN (");
    // An empty tripStatusList gives IN (), which SQLite accepts and which matches no row, so the
    // result is an empty list.
    final int _inputSize = tripStatusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Trips with tripStatus 1 sort by schedDepDate, all others by depDate, newest first; a
    // status-1 row with a NULL schedDepDate sorts last because SQLite orders NULL below every
    // value. Example: rows (status 1, sched 500), (status 2, dep 700) and (status 1, sched NULL)
    // come out as 700, 500, NULL.
    _stringBuilder.append(") ORDER BY CASE WHEN tripStatus = 1 THEN schedDepDate ELSE depDate END DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Total arguments: one per status plus limit and offset. Example: statuses [2, 3] give 4
    // arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Unboxing each Integer in this loop throws a NullPointerException for a null element.
    for (int status : tripStatusList) {
      _statement.bindLong(_argIndex, status);
      _argIndex++;
    }
    // limit and offset come right after the statuses: with two statuses they are arguments 3 and
    // 4. LIMIT 20 OFFSET 40 returns rows 41 to 60 of the ordered result.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // Blocking read; not allowed inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The page and its relations are read in one transaction.
    __db.beginTransaction();
    try {
      // Copy allowed because the page is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions by name for the SELECT *.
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
        // One key map per relation for the whole page.
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass over the page: record each distinct tripBy, vehId and orgId; duplicates
        // collapse because the maps keep one entry per key.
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
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinding to before the first row lets the second loop start with moveToNext.
        _cursor.moveToPosition(-1);
        // One IN query per relation for the whole page instead of one query per trip.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Sized from the row count, which LIMIT caps; each row becomes one entry, in the query's
        // sort order.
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
          // Each decimal is read as a Double first, then converted; a NULL column stays null.
          final Double _tmpArrLatitude;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmpArrLatitude = null;
          } else {
            _tmpArrLatitude = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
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
          // depOdo is read as a primitive double and always converted.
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
          // A null list here throws IllegalStateException and abandons the whole page.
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
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          final boolean _tmpOnGoingTrip;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
          // Trip built from the converted values in constructor order.
          final TripEntity _tmpTripEntity = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude_1,_tmpArrLoc,_tmpArrLongitude_1,_tmpArrOdo_1,_tmpAvgSpeed_1,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude_1,_tmpDepLoc,_tmpDepLongitude_1,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance_1,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          // tripBy is read again for the user lookup; NULL means no user.
          final String _tmpKey_3;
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
          // Null when the vehicle loader found nothing for this vehId.
          _tmpVehicleItem = _collectionVehicle.get(_tmpKey_4);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          final OrganisationEntity _tmpOrganisationItem;
          // Null when no organisation row matched.
          _tmpOrganisationItem = _collectionOrganisation.get(_tmpKey_5);
          // Each page entry carries the trip and whatever relations were found.
          _item = new TripEntityVehicleOrganisationRef(_tmpTripEntity,_tmpUsersItem,_tmpVehicleItem,_tmpOrganisationItem);
          _result.add(_item);
        }
        // Commits the read-only transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor closed and query object released on every path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Transaction always ended.
      __db.endTransaction();
    }
  }

  // Loads one income row by incomeId with its vehicle and organisation. No user relation is
  // attached, and rows with mAction 3 are not filtered out here.
  @Override
  public IncomeEntityVehicleOrganisationRef getIncomeRecord(final String incomeId) {
    // Exact match on incomeId, unlike the LIKE searches over trips.
    final String _sql = "Select * from INCOME where incomeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // incomeId must be non-null.
    _statement.bindString(_argIndex, incomeId);
    // Blocking read; fails inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The income row and its two relations are read in one transaction.
    __db.beginTransaction();
    try {
      // Copy allowed because the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions by name for the twelve INCOME columns.
        final int _cursorIndexOfIncomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfBilledTo = CursorUtil.getColumnIndexOrThrow(_cursor, "billedTo");
        final int _cursorIndexOfIncomeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeDate");
        final int _cursorIndexOfIncomeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeDesc");
        final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
        final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Only two relations: INCOME rows carry a vehId and an orgId, and the income's userId is
        // never used as a key.
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Gathers keys from every row returned, although at most the first is used.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_1, null);
        }
        // Rewinds before the relation loads.
        _cursor.moveToPosition(-1);
        // The same vehicle and organisation loaders the trip reads use.
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final IncomeEntityVehicleOrganisationRef _result;
        // Only the first row becomes the result; no row gives null.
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
          // amount is read as a primitive double and always converted, mirroring the adapters,
          // which always bind it.
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
          final BigDecimal _tmpAmount;
          _tmpAmount = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpBilledTo;
          // billedTo, incomeDesc and invoiceNumber are read without isNull checks, matching the
          // adapters, which require them.
          _tmpBilledTo = _cursor.getString(_cursorIndexOfBilledTo);
          final long _tmpIncomeDate;
          _tmpIncomeDate = _cursor.getLong(_cursorIndexOfIncomeDate);
          final String _tmpIncomeDesc;
          _tmpIncomeDesc = _cursor.getString(_cursorIndexOfIncomeDesc);
          final String _tmpInvoiceNumber;
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
          final int _tmpPaid;
          // paid is a plain int.
          _tmpPaid = _cursor.getInt(_cursorIndexOfPaid);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
          // Sync status from its stored text.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          // Arguments follow the IncomeEntity constructor order, which matches the INCOME columns.
          _tmpIncomeEntity = new IncomeEntity(_tmpIncomeId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpAmount,_tmpBilledTo,_tmpIncomeDate,_tmpIncomeDesc,_tmpInvoiceNumber,_tmpPaid,_tmpMAction,_tmpSyncStatus);
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          // Null when no vehicle row matched.
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          // Null when no organisation row matched.
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
          // The income entity is always set once a row exists; only its relations may be null.
          _result = new IncomeEntityVehicleOrganisationRef(_tmpIncomeEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          // No such incomeId returns null.
          _result = null;
        }
        // Commits the read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor closed and query object released.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Transaction ended in every case.
      __db.endTransaction();
    }
  }

  /**
   * Room implementation of {@link TripDAO}.
   */

  /**
   * Loads the most recent ongoing trip together with its user, vehicle and organisation.
   */
  @Override
  public TripEntityVehicleOrganisationRef getOngoingTrip() {
    // Picks at most one row: among trips with onGoingTrip 1 and mAction other than 3, the one with
    // the largest depDate. If several trips are flagged ongoing only the latest is returned; none
    // gives null.
    final String _sql = "Select * from TRIPS where mAction != 3 and onGoingTrip = 1 ORDER BY depDate DESC LIMIT 1";
    // No arguments to bind, so the query object is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; not allowed inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The trip and its relations are read in one transaction.
    __db.beginTransaction();
    try {
      // Copy allowed; the cursor is walked twice even though LIMIT 1 leaves at most one row.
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
        final int _cursorIndexOfOnGoingTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onGoingTrip");
        final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
        final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "schedTrip");
        final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepDate");
        final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepLoc");
        final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedArrLoc");
        final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndexOrThrow(_cursor, "schedComments");
        final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti1");
        final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti2");
        // Key maps for at most one trip.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // With LIMIT 1 this loop runs at most once.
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
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinds so the row can be read again.
        _cursor.moveToPosition(-1);
        // Each loader queries at most one key here.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // A row exists only when some trip is flagged ongoing.
        if (_cursor.moveToFirst()) {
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
          // Nullable decimals are converted only when present.
          final BigDecimal _tmpArrLatitude;
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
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
          // depOdo always converted.
          final BigDecimal _tmpDepOdo;
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
          _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
          final String _tmpOdoUnit;
          if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
            _tmpOdoUnit = null;
          } else {
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          }
          final java.util.List<java.lang.String> _tmpReceiptImgName;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
          // The receipt list must parse to a non-null list, or the read throws
          // IllegalStateException.
          _tmpReceiptImgName = __userConverters().toList(_tmp_7);
          if (_tmpReceiptImgName == null) {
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
          final java.util.List<java.lang.String> _tmpTripExpenses;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfTripExpenses);
          // The expense list has the same non-null requirement.
          _tmpTripExpenses = __userConverters().toList(_tmp_9);
          if (_tmpTripExpenses == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final java.util.List<java.lang.String> _tmpTripFillUps;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfTripFillUps);
          _tmpTripFillUps = __userConverters().toList(_tmp_10);
          if (_tmpTripFillUps == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final java.util.List<java.lang.String> _tmpTripIncome;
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
          // Sync status from its stored text.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
          // Always true here, since the query keeps only rows with onGoingTrip 1.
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
          final TripEntity _tmpTrip;
          // Trip built in constructor order.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_3;
          // A NULL tripBy leaves the user null.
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
          // Null when no vehicle row matched.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          // Null when no organisation row matched.
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
          // The ongoing trip with whatever relations were found.
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
        } else {
          // No ongoing trip gives null.
          _result = null;
        }
        // Commits the read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and query object released.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Transaction always ended.
      __db.endTransaction();
    }
  }

  // Observes the two most recent trips with onGoingTrip 0 and mAction other than 3, newest depDate
  // first, each with its user, vehicle and organisation.
  @Override
  public Flow<List<TripEntityVehicleOrganisationRef>> getRecent() {
    // LIMIT 2 caps every emitted list at two entries; ties in depDate are ordered as SQLite
    // returns them.
    final String _sql = "Select * from TRIPS where mAction != 3 and onGoingTrip = 0 ORDER BY depDate DESC LIMIT 2";
    // The query object is created once and reused by every rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow reruns call() in a transaction whenever USERS, VEHICLE, ORGANISATION or TRIPS
    // changes, so editing a related user, vehicle or organisation also emits a fresh list, not
    // only edits to trips.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS",
        "VEHICLE","ORGANISATION","TRIPS"}, new Callable<List<TripEntityVehicleOrganisationRef>>() {
      // The statement is shared by every rerun of call(), so it is released only when this
      // Callable is garbage collected rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<TripEntityVehicleOrganisationRef> call() {
        // No assertNotSuspendingTransaction check here; Room runs this Callable itself, and the
        // transaction groups the trip read with the three relation reads.
        __db.beginTransaction();
        try {
          // Copy allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndex returns -1 instead of throwing when a column is absent, unlike the
            // OrThrow lookups used by the other reads.
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndex(_cursor, "tripId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
            final int _cursorIndexOfArrDate = CursorUtil.getColumnIndex(_cursor, "arrDate");
            final int _cursorIndexOfArrLatitude = CursorUtil.getColumnIndex(_cursor, "arrLatitude");
            final int _cursorIndexOfArrLoc = CursorUtil.getColumnIndex(_cursor, "arrLoc");
            final int _cursorIndexOfArrLongitude = CursorUtil.getColumnIndex(_cursor, "arrLongitude");
            final int _cursorIndexOfArrOdo = CursorUtil.getColumnIndex(_cursor, "arrOdo");
            final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndex(_cursor, "avgSpeed");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "currency");
            final int _cursorIndexOfDepDate = CursorUtil.getColumnIndex(_cursor, "depDate");
            final int _cursorIndexOfDepLatitude = CursorUtil.getColumnIndex(_cursor, "depLatitude");
            final int _cursorIndexOfDepLoc = CursorUtil.getColumnIndex(_cursor, "depLoc");
            final int _cursorIndexOfDepLongitude = CursorUtil.getColumnIndex(_cursor, "depLongitude");
            final int _cursorIndexOfDepOdo = CursorUtil.getColumnIndex(_cursor, "depOdo");
            final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndex(_cursor, "odoUnit");
            final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndex(_cursor, "receiptImgName");
            final int _cursorIndexOfTripBy = CursorUtil.getColumnIndex(_cursor, "tripBy");
            final int _cursorIndexOfTripDistance = CursorUtil.getColumnIndex(_cursor, "tripDistance");
            final int _cursorIndexOfTripExpenses = CursorUtil.getColumnIndex(_cursor, "tripExpenses");
            final int _cursorIndexOfTripFillUps = CursorUtil.getColumnIndex(_cursor, "tripFillUps");
            final int _cursorIndexOfTripIncome = CursorUtil.getColumnIndex(_cursor, "tripIncome");
            final int _cursorIndexOfTripTime = CursorUtil.getColumnIndex(_cursor, "tripTime");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
            final int _cursorIndexOfOnGoingTrip = CursorUtil.getColumnIndex(_cursor, "onGoingTrip");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndex(_cursor, "tripStatus");
            final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndex(_cursor, "schedTrip");
            final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndex(_cursor, "schedDepDate");
            final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndex(_cursor, "schedDepLoc");
            final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndex(_cursor, "schedArrLoc");
            final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndex(_cursor, "schedComments");
            final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndex(_cursor, "schedNoti1");
            final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndex(_cursor, "schedNoti2");
            // Key maps for users, vehicles and organisations.
            final ArrayMap<String, UserEntity> _collectionRef = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionRef_1 = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionRef_2 = new LongSparseArray<OrganisationEntity>();
            // Gathers keys from the at most two rows.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey != null) {
                _collectionRef.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionRef_1.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionRef_2.put(_tmpKey_2, null);
            }
            // Rewinds before the relation loads.
            _cursor.moveToPosition(-1);
            // Each loader fills its map with a single IN query.
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionRef);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionRef_1);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionRef_2);
            // At most two entries because of LIMIT 2.
            final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
            // Second pass builds one wrapper per row.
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
              final double _tmp_6;
              _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
              // depOdo is always converted.
              final BigDecimal _tmpDepOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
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
              // A null list here throws, and the Flow delivers that exception to its collector.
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
              // Sync status from its stored text.
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
              // Trip built in constructor order.
              _tmpTripEntity = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
              final UserEntity _tmpTrip_byAlias;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfTripBy)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
              }
              if (_tmpKey_3 != null) {
                // User looked up only when tripBy is set.
                _tmpTrip_byAlias = _collectionRef.get(_tmpKey_3);
              } else {
                _tmpTrip_byAlias = null;
              }
              final VehicleEntity _tmpVehicleAlias;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleAlias = _collectionRef_1.get(_tmpKey_4);
              final OrganisationEntity _tmpOrganisationAlias;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationAlias = _collectionRef_2.get(_tmpKey_5);
              // Wrapper with possibly null relations.
              _item = new TripEntityVehicleOrganisationRef(_tmpTripEntity,_tmpTrip_byAlias,_tmpVehicleAlias,_tmpOrganisationAlias);
              _result.add(_item);
            }
            // Commits before the list is emitted.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor; the statement itself is kept for the next rerun.
            _cursor.close();
          }
        } finally {
          // Transaction ended in every case.
          __db.endTransaction();
        }
      }
    });
  }

  // The TripDAO implementation that reads trips from the database together with
  // their user, vehicle and organisation records.

  @Override
  public TripEntityVehicleOrganisationRef getRecord(String tripKey) {
    // Exact match on tripId with no mAction filter, so a trip marked with mAction 3 is still
    // returned; no match returns null.
    final String _sql = "Select * from TRIPS where tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tripKey must be non-null for bindString.
    _statement.bindString(_argIndex, tripKey);
    // Blocking read; fails inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The trip and its relations are read in one transaction.
    __db.beginTransaction();
    try {
      // Copy allowed because the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions by name for the SELECT *.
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
        // Key maps for the trip's three relations.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the relation keys first so the related rows can be loaded in bulk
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
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinds before the relation queries.
        _cursor.moveToPosition(-1);
        // Each loader queries at most one key for a single trip.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final TripEntityVehicleOrganisationRef _result;
        // Builds the result from the first row; a tripId with no row gives null.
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
          final BigDecimal _tmpArrLatitude;
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfArrLatitude)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
          }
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
          final BigDecimal _tmpDepOdo;
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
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
          // The receipt list must parse to a non-null list or the read throws
          // IllegalStateException.
          _tmpReceiptImgName = __userConverters().toList(_tmp_7);
          if (_tmpReceiptImgName == null) {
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
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
          // Trip built in constructor order.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpP;
          final String _tmpKey_3;
          // A NULL tripBy leaves the user null.
          if (_cursor.isNull(_cursorIndexOfTripBy)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTripBy);
          }
          if (_tmpKey_3 != null) {
            _tmpP = _collectionUser.get(_tmpKey_3);
          } else {
            _tmpP = null;
          }
          final VehicleEntity _tmpP_1;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          // Null when no vehicle row matched.
          _tmpP_1 = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpP_2;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpP_2 = _collectionOrganisation.get(_tmpKey_5);
          // The trip with whatever relations were found.
          _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpP,_tmpP_1,_tmpP_2);
        } else {
          // Unknown tripId returns null.
          _result = null;
        }
        // Commits the read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor closed and query object released.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Transaction always ended.
      __db.endTransaction();
    }
  }


  // Observes every trip with schedTrip 1 and mAction other than 3, earliest schedDepDate first,
  // each with its user, vehicle and organisation. Trips whose schedDepDate is NULL come first
  // under ASC, because SQLite orders NULL below every value.
  @Override
  public Flow<List<TripEntityVehicleOrganisationRef>> getScheduledTrips() {
    // There is no LIMIT, so each emission holds every scheduled trip.
    final String _sql = "SELECT * FROM TRIPS WHERE schedTrip = 1 AND mAction != 3 ORDER BY schedDepDate ASC";
    // Created once and reused by every rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A change to any of the four tables reruns the query and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS","VEHICLE","ORGANISATION","TRIPS"}, new Callable<List<TripEntityVehicleOrganisationRef>>() {
      @Override
      protected void finalize() {
        // Released only when the Callable is garbage collected, because every rerun needs the
        // statement.
        _statement.release();
      }

      @Override
      public List<TripEntityVehicleOrganisationRef> call() throws Exception {
        // Reaches the database through the static database accessor, which returns the same field
        // the blocking methods use directly.
        TripDAO_Impl.database(TripDAO_Impl.this).beginTransaction();
        try {
          // Copy allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(TripDAO_Impl.database(TripDAO_Impl.this), _statement, true, null);
          try {
            // Column positions by name; a missing column throws.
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
            // Key maps for the scheduled trips' relations.
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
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
              // vehId is added as a key without a null check, as in the other reads.
              _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_1, null);
            }
            // Rewinds before the relation loads.
            _cursor.moveToPosition(-1);
            // loadUsers, loadVehicles and loadOrganisations call the three private loaders, so
            // relation loading works exactly as in the blocking reads.
            TripDAO_Impl.loadUsers(TripDAO_Impl.this, _collectionUser);
            TripDAO_Impl.loadVehicles(TripDAO_Impl.this, _collectionVehicle);
            TripDAO_Impl.loadOrganisations(TripDAO_Impl.this, _collectionOrganisation);
            // Sized from the full row count, since nothing limits it.
            final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
            // Second pass builds one wrapper per scheduled trip.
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
                // The bigDecimalConverter accessor returns the same converter field used
                // elsewhere.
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
              final double _tmp_6;
              _tmp_6 = _cursor.getDouble(_cursorIndexOfDepOdo);
              // depOdo always converted.
              final BigDecimal _tmpDepOdo = TripDAO_Impl.bigDecimalConverter(TripDAO_Impl.this).fromDouble(_tmp_6);
              final String _tmpOdoUnit;
              if (_cursor.isNull(_cursorIndexOfOdoUnit)) {
                _tmpOdoUnit = null;
              } else {
                _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              // userConverters goes through the lazy getter, so the first use may fetch the
              // converter from the database.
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
              // Sync status through the syncStatusConverter accessor.
              _tmpSyncStatus = TripDAO_Impl.syncStatusConverter(TripDAO_Impl.this).fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
              // Trip built in constructor order.
              _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
              final UserEntity _tmpUser;
              final String _tmpKey_2;
              // A NULL tripBy leaves the user null.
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
              // Null when no vehicle row matched.
              _tmpVehicle = _collectionVehicle.get(_tmpKey_3);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_4);
              // One wrapper per scheduled trip.
              _item = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
              _result.add(_item);
            }
            // Commits before the list is emitted.
            TripDAO_Impl.database(TripDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor closed; the statement is kept for reruns.
            _cursor.close();
          }
        } finally {
          // Transaction ended in every case.
          TripDAO_Impl.database(TripDAO_Impl.this).endTransaction();
        }
      }
    });
  }

  // Returns the tripId of the earliest scheduled trip of one vehicle whose schedDepDate lies in
  // the closed range from startTime to endTime, or null when there is none.
  @Override
  public String getScheduledTripsForVehicleInTimeRange(final String vehicleId,
      final long startTime, final long endTime) {
    // BETWEEN includes both ends: with startTime 1000 and endTime 2000, trips scheduled at 1000
    // and at 2000 both qualify, and a startTime above endTime matches nothing. Unlike the list
    // queries, rows with mAction 3 are not excluded here.
    final String _sql = "SELECT tripId FROM TRIPS WHERE vehId = ? AND schedTrip = 1 AND schedDepDate BETWEEN ? AND ? Order by schedDepDate ASC LIMIT 1";
    // Three arguments: vehicleId, startTime, endTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // vehicleId fills the first placeholder and must be non-null.
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    // The two bounds fill placeholders 2 and 3 in that order.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // Blocking read; fails inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Wraps even this single-column read in a transaction.
    __db.beginTransaction();
    try {
      final String _result;
      // One column, read once, so no copy is requested.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // LIMIT 1 leaves at most the earliest matching row.
        if (_cursor.moveToFirst()) {
          // Column 0 is tripId, the only selected column; a NULL value and an empty result both
          // give null.
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          _result = null;
        }
        // Commits before returning.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor closed and query object released.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Transaction ended in every case.
      __db.endTransaction();
    }
  }

  // Suspending insert of one trip; only TRIPS is written, never the related rows.
  @Override
  public Object insert(final TripEntity tripEntity,
      final Continuation<? super Unit> $completion) {
    // CoroutinesRoom.execute runs the Callable on Room's transaction executor and resumes the
    // caller when it finishes; the begin and end inside nest in the transaction execute opens.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The database comes from the static accessor, which returns the same field.
        TripDAO_Impl.database(TripDAO_Impl.this).beginTransaction();
        try {
          // INSERT OR REPLACE through the trip adapter, so a trip whose key is already stored
          // overwrites that row.
          TripDAO_Impl.tripInsertionAdapter(TripDAO_Impl.this).insert(tripEntity);
          // Without this call, endTransaction would roll the insert back.
          TripDAO_Impl.database(TripDAO_Impl.this).setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspending signature expects when there is nothing to
          // return.
          return Unit.INSTANCE;
        } finally {
          // Ends the nested transaction whether the insert succeeded or threw.
          TripDAO_Impl.database(TripDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TripEntity> tripEntity,
      final Continuation<? super Unit> $completion) {
    // Passes this DAO and the list to TripDAO.DefaultImpls.insertAll, so the behaviour comes from
    // the method body declared in the TripDAO interface rather than from an adapter here.
    return TripDAO.DefaultImpls.insertAll(TripDAO_Impl.this, tripEntity, $completion);
  }

  @Override
  public Object insertAllIncome(final List<IncomeEntity> incomes,
      final Continuation<? super Unit> $completion) {
    // Same hand-off for income lists, to the interface's own insertAllIncome body.
    return TripDAO.DefaultImpls.insertAllIncome(TripDAO_Impl.this, incomes, $completion);
  }

  // Suspending insert of one income row.
  @Override
  public Object insertIncome(final IncomeEntity incomeEntity,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor and suspends the caller until done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TripDAO_Impl.database(TripDAO_Impl.this).beginTransaction();
        try {
          // INSERT OR REPLACE through the income adapter.
          TripDAO_Impl.incomeInsertionAdapter(TripDAO_Impl.this).insert(incomeEntity);
          TripDAO_Impl.database(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction, rolling back if the insert threw.
          TripDAO_Impl.database(TripDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }


  // Flow form of getOngoingTrip: the same query, rerun whenever USERS, VEHICLE, ORGANISATION or
  // TRIPS changes, each emission being the latest ongoing trip or null. The Flow is declared
  // without its element type, so callers receive a raw Flow.
  @Override
  public Flow observeOngoingTrip() {
    // Same filter and order as getOngoingTrip, so both agree on which trip counts as ongoing.
    final String _sql = "Select * from TRIPS where mAction != 3 and onGoingTrip = 1 ORDER BY depDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listening on all four tables means a change to the ongoing trip's vehicle, user or
    // organisation also emits.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS",
        "VEHICLE",
        "ORGANISATION",
        "TRIPS"}, new Callable<TripEntityVehicleOrganisationRef>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public TripEntityVehicleOrganisationRef call() throws Exception {
        // databaseOf returns the same database field.
        TripDAO_Impl.databaseOf(TripDAO_Impl.this).beginTransaction();
        try {
          // Copy allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(TripDAO_Impl.databaseOf(TripDAO_Impl.this), _statement, true, null);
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
            final int _cursorIndexOfOnGoingTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onGoingTrip");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "schedTrip");
            final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepDate");
            final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepLoc");
            final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedArrLoc");
            final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndexOrThrow(_cursor, "schedComments");
            final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti1");
            final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti2");
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // Collect the keys of the related rows first, then load them in bulk.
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
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            _cursor.moveToPosition(-1);
            // The fetch*Relationship accessors call the same private loaders as everywhere else.
            TripDAO_Impl.fetchUserRelationship(TripDAO_Impl.this, _collectionUser);
            TripDAO_Impl.fetchVehicleRelationship(TripDAO_Impl.this, _collectionVehicle);
            TripDAO_Impl.fetchOrganisationRelationship(TripDAO_Impl.this, _collectionOrganisation);
            final TripEntityVehicleOrganisationRef _result;
            // At most one row because of LIMIT 1.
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
                _tmp = _cursor.getDouble(_cursorIndexOfArrLatitude);
              }
              final BigDecimal _tmpArrLatitude;
              if (_tmp == null) {
                _tmpArrLatitude = null;
              } else {
                // Through bigDecimalConverterOf, the same converter instance.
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
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_8;
              // userConvertersOf uses the lazy getter; a null list throws IllegalStateException,
              // which reaches the collector.
              _tmp_8 = TripDAO_Impl.userConvertersOf(TripDAO_Impl.this).toList(_tmp_7);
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
              // Sync status through the syncStatusConverterOf accessor.
              _tmpSyncStatus = TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
              // The ongoing trip with whatever relations were found.
              _result = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
            } else {
              // Emits null while no trip is flagged ongoing.
              _result = null;
            }
            // Commits before emitting.
            TripDAO_Impl.databaseOf(TripDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Transaction ended in every case.
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).endTransaction();
        }
      }
    });
  }

  // Suspending update of one trip, matched by tripId through the update adapter.
  @Override
  public Object update(final TripEntity data, final Continuation<? super Unit> continuation) {
    // Runs in a Room transaction on its executor and resumes the caller when done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens a transaction nested in the one execute already holds.
        TripDAO_Impl.databaseOf(TripDAO_Impl.this).beginTransaction();
        try {
          // handle returns the number of rows changed, which is discarded; an unknown tripId
          // changes nothing and still completes normally.
          TripDAO_Impl.tripUpdateAdapterOf(TripDAO_Impl.this).handle(data);
          // Marks the nested transaction successful so the update is kept.
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction, rolling back if handle threw.
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending update of one income row, matched by incomeId.
  @Override
  public Object updateIncome(final IncomeEntity data, final Continuation<? super Unit> continuation) {
    // Same execute pattern as update.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TripDAO_Impl.databaseOf(TripDAO_Impl.this).beginTransaction();
        try {
          // An unknown incomeId changes no row; the count is discarded.
          TripDAO_Impl.incomeUpdateAdapterOf(TripDAO_Impl.this).handle(data);
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every path.
          TripDAO_Impl.databaseOf(TripDAO_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }


  /**
   * Retrieves the most recent finished, not deleted trips for a vehicle.
   *
   * @param vehId The vehicle ID to filter by.
   * @return A flow of up to 2 most recent trips for the vehicle.
   */
  @Override
  public Flow<List<TripEntityVehicleOrganisationRef>> getRecent(final String vehId) {
    // Same as getRecent() but limited to one vehicle's trips.
    final String _sql = "Select * from TRIPS where mAction != 3 and vehId = ? and onGoingTrip = 0 ORDER BY depDate DESC LIMIT 2";
    // One argument, the vehicle id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The vehId is bound once, when getRecent is called, so every rerun of the Flow queries the
    // same vehicle; bindString rejects null, so a null id fails at call time, not at collection.
    _statement.bindString(_argIndex, vehId);
    // Listening on all four tables, so changes to the related rows also emit.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS","VEHICLE","ORGANISATION","TRIPS"}, new Callable<List<TripEntityVehicleOrganisationRef>>() {
      @Override
      public List<TripEntityVehicleOrganisationRef> call() throws Exception {
        // getDb returns the same database field.
        TripDAO_Impl.getDb(TripDAO_Impl.this).beginTransaction();
        try {
          // Copy allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(TripDAO_Impl.getDb(TripDAO_Impl.this), _statement, true, null);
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
            final int _cursorIndexOfOnGoingTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onGoingTrip");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfSchedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "schedTrip");
            final int _cursorIndexOfSchedDepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepDate");
            final int _cursorIndexOfSchedDepLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDepLoc");
            final int _cursorIndexOfSchedArrLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "schedArrLoc");
            final int _cursorIndexOfSchedComments = CursorUtil.getColumnIndexOrThrow(_cursor, "schedComments");
            final int _cursorIndexOfSchedNoti1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti1");
            final int _cursorIndexOfSchedNoti2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schedNoti2");
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // Gathers keys from the at most two rows.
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
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            // Rewinds before the relation loads.
            _cursor.moveToPosition(-1);
            // Loads relations through the static load* wrappers.
            TripDAO_Impl.loadUsers(TripDAO_Impl.this, _collectionUser);
            TripDAO_Impl.loadVehicles(TripDAO_Impl.this, _collectionVehicle);
            TripDAO_Impl.loadOrganisations(TripDAO_Impl.this, _collectionOrganisation);
            // At most two entries because of LIMIT 2.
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
                // Converter reached through getBigDecimalRoomTypeConverter, the same field again.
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
              _tmp_7 = _cursor.getString(_cursorIndexOfReceiptImgName);
              // getUserConverters uses the lazy getter; a null list throws IllegalStateException
              // to the collector.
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
              // Sync status through getStringToSyncStatusConverter.
              _tmpSyncStatus = TripDAO_Impl.getStringToSyncStatusConverter(TripDAO_Impl.this).fromSyncStatusString(_tmp_16);
              final boolean _tmpOnGoingTrip;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
              // The TripEntity for this row, built in constructor order.
              _item = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgName,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
              final TripEntityVehicleOrganisationRef _tmpObject;
              final String _tmpKey_3;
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
              _tmpVehicle = _collectionVehicle.get(_tmpKey_4);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_5);
              // Wraps the trip with its relations, any of which may be null.
              _tmpObject = new TripEntityVehicleOrganisationRef(_item,_tmpUser_1,_tmpVehicle,_tmpOrganisation);
              _result.add(_tmpObject);
            }
            // Commits before the list is emitted.
            TripDAO_Impl.getDb(TripDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Transaction ended in every case.
          TripDAO_Impl.getDb(TripDAO_Impl.this).endTransaction();
        }
      }

      // Placed after call() but does the same as in the other Flow methods: the statement is
      // released only when this Callable is garbage collected, since every rerun reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  // Returns one page of trips with onGoingTrip 0 and mAction other than 3, limited to the given
  // vehicles and statuses, each with its user, vehicle and organisation.
  @Override
  public List<TripEntityVehicleOrganisationRef> getAll(int limit, int offset, List<String> vehIdList,
                                                       List<Integer> tripStatuses) {
    // The SQL is built per call because both IN lists vary in length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An empty vehIdList or tripStatuses gives IN (), which SQLite accepts and which matches
    // nothing, so the page comes back empty.
    _stringBuilder.append("Select * from TRIPS where mAction != 3 and onGoingTrip = 0 and vehId in (");
    final int _inputSize = vehIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Second IN list, one placeholder per status.
    _stringBuilder.append(") and tripStatus IN (");
    final int _inputSize_1 = tripStatuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Same ordering as the other getAll: status-1 trips by schedDepDate, the rest by depDate,
    // newest first, with NULL sort keys last.
    _stringBuilder.append(") ORDER BY CASE WHEN tripStatus = 1 THEN schedDepDate ELSE depDate END DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Total arguments: the vehicle ids, the statuses, then limit and offset. Example: two vehicle
    // ids and one status give 5 arguments.
    final int _totalArgCount = _inputSize + 2 + _inputSize_1;
    // The query object is sized to that total.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    // Vehicle ids take placeholders 1 to n; a null id makes bindString throw.
    for (String _item : vehIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Statuses start right after the vehicle ids: with two ids, the first status is argument 3.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : tripStatuses) {
      // intValue throws a NullPointerException for a null status.
      _statement.bindLong(_argIndex, _item_1.intValue());
      _argIndex ++;
    }
    // limit takes the next position: argument 4 in the two-ids, one-status example.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, limit);
    // offset takes the last position: argument 5 in that example.
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, offset);
    // Blocking read; fails inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The page and its relations are read in one transaction.
    __db.beginTransaction();
    try {
      // Copy allowed because the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions by name for the SELECT *.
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
        final int _cursorIndexOfReceiptImgNames = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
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
        // Key maps for the page's relations.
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
          if (_tmpKey != null) {
            _collectionTripBy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewinds before the relation loads.
        _cursor.moveToPosition(-1);
        // One IN query per relation for the whole page.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionTripBy);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // At most limit entries, in the query's sort order.
        final List<TripEntityVehicleOrganisationRef> _result = new ArrayList<TripEntityVehicleOrganisationRef>(_cursor.getCount());
        // Second pass builds one wrapper per row.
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
          final BigDecimal _tmpDepOdo;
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
          // A null list here throws IllegalStateException and abandons the page.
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
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          final boolean _tmpOnGoingTrip;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOnGoingTrip);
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
          // Trip built in constructor order.
          _tmpTrip = new TripEntity(_tmpTripId,_tmpUserId,_tmpVehId,_tmpOrgId,_tmpArrDate,_tmpArrLatitude,_tmpArrLoc,_tmpArrLongitude,_tmpArrOdo,_tmpAvgSpeed,_tmpComments,_tmpCurrency,_tmpDepDate,_tmpDepLatitude,_tmpDepLoc,_tmpDepLongitude,_tmpDepOdo,_tmpOdoUnit,_tmpReceiptImgNames,_tmpTripBy,_tmpTripDistance,_tmpTripExpenses,_tmpTripFillUps,_tmpTripIncome,_tmpTripTime,_tmpMAction,_tmpSyncStatus,_tmpOnGoingTrip,_tmpTripStatus,_tmpSchedTrip,_tmpSchedDepDate,_tmpSchedDepLoc,_tmpSchedArrLoc,_tmpSchedComments,_tmpSchedNoti1,_tmpSchedNoti2);
          final UserEntity _tmpUser;
          final String _tmpKey_2;
          // A NULL tripBy leaves the user null.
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
          // Null when no vehicle row matched.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_3);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_4);
          // One wrapper per trip on the page.
          _item_2 = new TripEntityVehicleOrganisationRef(_tmpTrip,_tmpUser,_tmpVehicle,_tmpOrganisation);
          _result.add(_item_2);
        }
        // Commits the read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor closed and query object released.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Transaction ended in every case.
      __db.endTransaction();
    }
  }

  // The static accessors that the methods above call on the class, each one handing on to
  // the field or method that it names.
  static BigDecimalRoomTypeConverter bigDecimalConverter(TripDAO_Impl dao) {
    // bigDecimalConverter, bigDecimalConverterOf and getBigDecimalRoomTypeConverter all return
    // this same instance; each Callable above uses one of the three names.
    return dao.__bigDecimalRoomTypeConverter;
  }

  static BigDecimalRoomTypeConverter bigDecimalConverterOf(TripDAO_Impl dao) {
    // Same field as bigDecimalConverter.
    return dao.__bigDecimalRoomTypeConverter;
  }

  static RoomDatabase database(TripDAO_Impl dao) {
    // database, databaseOf and getDb all return the one __db.
    return dao.__db;
  }

  static RoomDatabase databaseOf(TripDAO_Impl dao) {
    // Same field as database.
    return dao.__db;
  }

  static void fetchOrganisationRelationship(TripDAO_Impl dao, LongSparseArray<OrganisationEntity> map) {
    // fetchOrganisationRelationship and loadOrganisations both call the private loader, so they
    // share its 999-key batching and its null-for-missing results.
    dao.__fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
  }

  static void fetchUserRelationship(TripDAO_Impl dao, ArrayMap<String, UserEntity> map) {
    // Same private user loader that loadUsers calls.
    dao.__fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
  }

  static void fetchVehicleRelationship(TripDAO_Impl dao, ArrayMap<String, VehicleEntity> map) {
    // Same private vehicle loader that loadVehicles calls.
    dao.__fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
  }

  static BigDecimalRoomTypeConverter getBigDecimalRoomTypeConverter(TripDAO_Impl dao) {
    // Same converter field as bigDecimalConverter.
    return dao.__bigDecimalRoomTypeConverter;
  }

  static RoomDatabase getDb(TripDAO_Impl dao) {
    // Same database field as database.
    return dao.__db;
  }

  static StringToSyncStatusConverter getStringToSyncStatusConverter(TripDAO_Impl dao) {
    // Same field that syncStatusConverter and syncStatusConverterOf return.
    return dao.__stringToSyncStatusConverter;
  }

  static UserConverters getUserConverters(TripDAO_Impl dao) {
    // Goes through the synchronized lazy getter, not the field, so the first call may fetch the
    // converter from the database.
    return dao.__userConverters();
  }

  static EntityInsertionAdapter<IncomeEntity> incomeInsertionAdapter(TripDAO_Impl dao) {
    // Hands insertIncome the income insert adapter built in the constructor.
    return dao.__insertionAdapterOfIncomeEntity;
  }

  static EntityDeletionOrUpdateAdapter<IncomeEntity> incomeUpdateAdapterOf(TripDAO_Impl dao) {
    // Hands updateIncome the income update adapter.
    return dao.__updateAdapterOfIncomeEntity;
  }

  static void loadOrganisations(TripDAO_Impl dao, LongSparseArray<OrganisationEntity> map) {
    // Same private organisation loader.
    dao.__fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
  }

  static void loadUsers(TripDAO_Impl dao, ArrayMap<String, UserEntity> map) {
    // Same private user loader.
    dao.__fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
  }

  static void loadVehicles(TripDAO_Impl dao, ArrayMap<String, VehicleEntity> map) {
    // Same private vehicle loader.
    dao.__fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
  }

  static StringToSyncStatusConverter syncStatusConverter(TripDAO_Impl dao) {
    // Returns the sync-status converter, which is built directly and never null.
    return dao.__stringToSyncStatusConverter;
  }

  static StringToSyncStatusConverter syncStatusConverterOf(TripDAO_Impl dao) {
    // Same field as syncStatusConverter.
    return dao.__stringToSyncStatusConverter;
  }

  static EntityInsertionAdapter<TripEntity> tripInsertionAdapter(TripDAO_Impl dao) {
    // Hands insert the trip insert adapter.
    return dao.__insertionAdapterOfTripEntity;
  }

  static EntityDeletionOrUpdateAdapter<TripEntity> tripUpdateAdapterOf(TripDAO_Impl dao) {
    // Hands update the trip update adapter.
    return dao.__updateAdapterOfTripEntity;
  }

  static UserConverters userConverters(TripDAO_Impl dao) {
    // Lazy getter again, shared by every path that converts list columns.
    return dao.__userConverters();
  }

  static UserConverters userConvertersOf(TripDAO_Impl dao) {
    // Same lazy getter as userConverters and getUserConverters.
    return dao.__userConverters();
  }
}
