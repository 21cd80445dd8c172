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

/**
 * Room data access for the TRIPS and INCOME tables. In every statement below, the order of the ?
 * placeholders must match the bind indexes exactly, because adding or moving a column without
 * renumbering shifts every later value into the wrong column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDAO_Impl implements TripDAO {
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  private final EntityInsertionAdapter<IncomeEntity> __insertionAdapterOfIncomeEntity;

  private final EntityDeletionOrUpdateAdapter<TripEntity> __updateAdapterOfTripEntity;

  private final EntityDeletionOrUpdateAdapter<IncomeEntity> __updateAdapterOfIncomeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  private UserConverters __userConverters;

  private VehicleConverters __vehicleConverters;

  // All adapters are built against the same database. The insert and update adapters for one
  // entity bind the same columns in the same order, so a change to one needs the same change in
  // the other.
  public TripDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripEntity = new EntityInsertionAdapter<TripEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on tripId or another unique
        // constraint, then inserts the new one. Every column is rewritten, not merged. There are
        // 36 columns and 36 placeholders, bound as indexes 1 to 36 in this order.
        return "INSERT OR REPLACE INTO `TRIPS` (`tripId`,`userId`,`vehId`,`orgId`,`arrDate`,`arrLatitude`,`arrLoc`,`arrLongitude`,`arrOdo`,`avgSpeed`,`comments`,`currency`,`depDate`,`depLatitude`,`depLoc`,`depLongitude`,`depOdo`,`odoUnit`,`receiptImgName`,`tripBy`,`tripDistance`,`tripExpenses`,`tripFillUps`,`tripIncome`,`tripTime`,`mAction`,`syncStatus`,`onGoingTrip`,`tripStatus`,`schedTrip`,`schedDepDate`,`schedDepLoc`,`schedArrLoc`,`schedComments`,`schedNoti1`,`schedNoti2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TripEntity value) {
        // These fields are bound with no null branch, so the entity must supply a value for each.
        stmt.bindString(1, value.getTripId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getVehId());
        stmt.bindLong(4, value.getOrgId());
        // Nullable numbers get bindNull, because unboxing a null Long for bindLong would throw a
        // NullPointerException.
        if (value.getArrDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getArrDate());
        }
        // Decimals are stored as SQLite REAL through a double, so they are rounded to double
        // precision. For example, a BigDecimal of 0.1 is stored as the nearest double, and a value
        // with more than about 17 significant digits does not come back unchanged.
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
        // depDate has no null branch, unlike arrDate, so a departure date is required on every
        // write.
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
        // depOdo goes through the converter with no null check, unlike arrOdo, so it must always
        // be set.
        stmt.bindDouble(17, TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getDepOdo()));
        if (value.getOdoUnit() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOdoUnit());
        }
        // The list is turned into one string column by fromList. There is no null branch, so the
        // resulting string must not be null.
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
        // The sync status is stored as its string form. Reading it back relies on the reverse
        // mapping in the same converter.
        stmt.bindString(27, TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
        final int _tmp_8;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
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
      }
    };
    this.__insertionAdapterOfIncomeEntity = new EntityInsertionAdapter<IncomeEntity>(__db) {
      @Override
      protected String createQuery() {
        // All 12 INCOME columns are bound without null branches, so an IncomeEntity must have
        // every field set. OR REPLACE replaces a conflicting row in full.
        return "INSERT OR REPLACE INTO `INCOME` (`incomeId`,`orgId`,`userId`,`vehId`,`amount`,`billedTo`,`incomeDate`,`incomeDesc`,`invoiceNumber`,`paid`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncomeEntity value) {
        stmt.bindString(1, value.getIncomeId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getVehId());
        // The amount is stored as a double, with the same rounding as the trip decimals.
        stmt.bindDouble(5, TripDAO_Impl.bigDecimalConverterOf(TripDAO_Impl.this).toDouble(value.getAmount()));
        stmt.bindString(6, value.getBilledTo());
        stmt.bindLong(7, value.getIncomeDate());
        stmt.bindString(8, value.getIncomeDesc());
        stmt.bindString(9, value.getInvoiceNumber());
        // paid is stored as an integer column as it stands.
        stmt.bindLong(10, value.getPaid());
        stmt.bindLong(11, value.getMAction());
        stmt.bindString(12, TripDAO_Impl.syncStatusConverterOf(TripDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
      }
    };
    this.__updateAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on tripId. If the new values collide with a different row on a unique
        // constraint, OR REPLACE deletes that other row instead of failing. The statement has 36
        // SET placeholders plus one in the WHERE clause, 37 in total.
        return "UPDATE OR REPLACE `TRIPS` SET `tripId` = ?,`userId` = ?,`vehId` = ?,`orgId` = ?,`arrDate` = ?,`arrLatitude` = ?,`arrLoc` = ?,`arrLongitude` = ?,`arrOdo` = ?,`avgSpeed` = ?,`comments` = ?,`currency` = ?,`depDate` = ?,`depLatitude` = ?,`depLoc` = ?,`depLongitude` = ?,`depOdo` = ?,`odoUnit` = ?,`receiptImgName` = ?,`tripBy` = ?,`tripDistance` = ?,`tripExpenses` = ?,`tripFillUps` = ?,`tripIncome` = ?,`tripTime` = ?,`mAction` = ?,`syncStatus` = ?,`onGoingTrip` = ?,`tripStatus` = ?,`schedTrip` = ?,`schedDepDate` = ?,`schedDepLoc` = ?,`schedArrLoc` = ?,`schedComments` = ?,`schedNoti1` = ?,`schedNoti2` = ? WHERE `tripId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TripEntity value) {
        // Indexes 1 to 36 mirror the insert adapter, so keep the two in step.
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
        // Index 37 fills the WHERE clause. It binds the same tripId as index 1, so the row keeps
        // its key and is updated in place.
        stmt.bindString(37, value.getTripId());
      }
    };
    this.__updateAdapterOfIncomeEntity = new EntityDeletionOrUpdateAdapter<IncomeEntity>(__db) {
      @Override
      protected String createQuery() {
        // 12 SET placeholders plus the WHERE key make 13. As with trips, a unique conflict with
        // another row deletes that row.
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
        // Index 13 fills the WHERE clause with the same incomeId bound at index 1.
        stmt.bindString(13, value.getIncomeId());
      }
    };
    // The statement is compiled once and reused across calls. The single ? is bound to the vehicle
    // id at index 1 on each use.
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Nothing is removed here. Every trip of the vehicle stays in TRIPS and only its mAction
        // changes to 3, so queries that should skip these trips have to check mAction.
        final String _query = "Update TRIPS set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }
}
