package ixdavel.andriod.lanteza.core.data.vehicle;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle;
import kotlinx.coroutines.flow.Flow;
import android.os.CancellationSignal;
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef;

/*
 * Room implementation of VehicleDAO. The constructor builds the statements and adapters
 * that write and update vehicle rows.
 */
public final class VehicleDAO_Impl implements VehicleDAO {

  /**
   * Every query runs against this database, and each method asserts the transaction state on it
   * before querying.
   */

  private final RoomDatabase __db;
    /**
     * Not final and never read directly by the queries. Row mapping reaches it only through
     * __vehicleConverters(), so keep that accessor as the one entry point.
     */


  // Converters


  // This field is not final because it is filled on first use by the accessor below.


  private VehicleConverters __vehicleConverters;

  // These turn REAL columns into BigDecimal and the syncStatus text into a SyncStatus. One
  // instance of each serves every row of every query.

  // One converter instance is shared across every row and every call. It turns stored doubles into
  // BigDecimal.


  /**
   * One converter instance serves every row. The BigDecimal columns reach it as double, so their
   * precision is limited to what a double can hold.
   */


    /**
     * Stateless helpers shared by every row. One instance per DAO is enough, since no per-call
     * state is kept.
     */


  // Turns the REAL columns, read as double, into BigDecimal for tyre pressures, starting odometer
  // and purchase price.


  // One converter instance per DAO, shared by every call. Amounts cross the database boundary as
  // double, so digits beyond double precision are not kept.


  /**
   * One converter instance per DAO, shared by all reads. It turns REAL columns into BigDecimal
   * fields.
   */


  /**
   * One converter instance per DAO, shared by every row mapped here. It turns stored doubles into
   * BigDecimal for the tyre pressure, starting odometer and purchase price fields.
   */


  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Shared across calls. It maps the stored syncStatus text to SyncStatus.


  // Maps the stored syncStatus text back to a SyncStatus value.


  /**
   * Turns the stored syncStatus text into a SyncStatus value.
   */


  /**
   * Turns the stored syncStatus text back into a SyncStatus for each row.
   */


  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final EntityInsertionAdapter<VehicleMaxOdoEntity> __insertionAdapterOfVehicleMaxOdoEntity;

  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity;

  private final SharedSQLiteStatement __preparedStmtOfMakeVehicleActiveAsOne;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentActiveVehicle;

  private final SharedSQLiteStatement __preparedStmtOfClearCurrentActiveVehicle;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityUpsertionAdapter<VehicleEntity> __upsertionAdapterOfVehicleEntity;

  /**
   * Only builds the adapters and statements. No SQL runs here, and each statement is compiled on
   * first use and then reused.
   */
  public VehicleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleMaxOdoEntity = new EntityInsertionAdapter<VehicleMaxOdoEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a write that clashes on a key into delete-then-insert. Writing the same
        // key again overwrites the stored maxOdo instead of failing.
        return "INSERT OR REPLACE INTO `MAX_ODO` (`vehId`,`maxOdo`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleMaxOdoEntity value) {
        stmt.bindString(1, value.getVehId());
        // maxOdo goes through the BigDecimal converter to a double with no null check, unlike the
        // nullable numeric fields below. The column keeps only double precision, so a decimal like
        // 0.1 is stored as the nearest double.
        stmt.bindDouble(2, VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getMaxOdo()));
      }
    };
    this.__updateAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE changes what happens when the new values clash with another row's unique or
        // primary key. SQLite deletes the clashing row and the update goes ahead, instead of
        // failing.
        return "UPDATE OR REPLACE `VEHICLE` SET `vehId` = ?,`orgId` = ?,`vehName` = ?,`additionalDocuments` = ?,`cargoValue` = ?,`customSpecs` = ?,`frontTyreInfo` = ?,`frontTyrePsi` = ?,`fuelQuality` = ?,`fuelTankCapacity` = ?,`fuelType` = ?,`groupId` = ?,`height` = ?,`length` = ?,`licenseNo` = ?,`make` = ?,`maxPayload` = ?,`model` = ?,`oil` = ?,`oilCapacity` = ?,`primaryMeter` = ?,`rearTyreInfo` = ?,`rearTyrePsi` = ?,`startingOdo` = ?,`secondaryStatus` = ?,`vehActive` = ?,`vehImg` = ?,`vehType` = ?,`vinNo` = ?,`weight` = ?,`width` = ?,`year` = ?,`mAction` = ?,`purchasePrice` = ?,`providerType1` = ?,`currentActiveVeh` = ?,`syncStatus` = ? WHERE `vehId` = ?";
      }

      // Indexes 1 to 37 must follow the column order in the SET list, and 38 is the WHERE key.
      // Reordering either side writes values into the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleEntity value) {
        // vehId is bound twice, here as the SET value and again as the WHERE value. The key
        // therefore never changes, and the row is found by its current vehId.
        stmt.bindString(1, value.getVehId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getVehName());
        final String _tmp = VehicleDAO_Impl.getVehicleConverters(VehicleDAO_Impl.this).fromAdditionalDocument(value.getAdditionalDocuments());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCargoValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCargoValue());
        }
        if (value.getCustomSpecs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomSpecs());
        }
        if (value.getFrontTyreInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrontTyreInfo());
        }
        // The converter is called only for a non-null psi. A null psi is stored as SQL NULL, not
        // as 0.
        final Double _tmp_1 = value.getFrontTyrePsi() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getFrontTyrePsi());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        if (value.getFuelQuality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFuelQuality());
        }
        if (value.getFuelTankCapacity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFuelTankCapacity());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFuelType());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupId());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeight());
        }
        if (value.getLength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLength());
        }
        if (value.getLicenseNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLicenseNo());
        }
        if (value.getMake() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMake());
        }
        if (value.getMaxPayload() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaxPayload());
        }
        if (value.getModel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModel());
        }
        if (value.getOil() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOil());
        }
        if (value.getOilCapacity() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOilCapacity());
        }
        // primaryMeter, vehId and vehName are bound without a null check. Android's bindString
        // rejects null, so these getters must never return null.
        stmt.bindString(21, value.getPrimaryMeter());
        if (value.getRearTyreInfo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRearTyreInfo());
        }
        final Double _tmp_2 = value.getRearTyrePsi() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getRearTyrePsi());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, _tmp_2);
        }
        // A null starting odometer stays NULL in the column, which is distinct from a reading of
        // 0.
        final Double _tmp_3 = value.getStartingOdo() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getStartingOdo());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, _tmp_3);
        }
        stmt.bindLong(25, value.getSecondaryStatus());
        stmt.bindLong(26, value.getVehActive());
        if (value.getVehImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehImg());
        }
        if (value.getVehType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehType());
        }
        if (value.getVinNo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVinNo());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWidth());
        }
        if (value.getYear() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getYear());
        }
        stmt.bindLong(33, value.getMAction());
        // purchasePrice has no null branch and is stored as a double, so the same precision limit
        // as maxOdo applies.
        stmt.bindDouble(34, VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getPurchasePrice()));
        stmt.bindLong(35, value.getProviderType1());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The queries above compare
        // against those values.
        final int _tmp_4 = value.getCurrentActiveVeh() ? 1 : 0;
        stmt.bindLong(36, _tmp_4);
        // syncStatus is stored as the converter's string form. The converter must return a
        // non-null string because it is bound with bindString.
        stmt.bindString(37, VehicleDAO_Impl.getStringToSyncStatusConverter(VehicleDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
        stmt.bindString(38, value.getVehId());
      }
    };
    // A shared statement is compiled once and reused across calls, so its SQL text must not depend
    // on arguments.
    this.__preparedStmtOfMakeVehicleActiveAsOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with vehActive 2 become 1, except those with mAction 3, which keep 2. Rows already
        // at 1 or 0 are untouched.
        final String _query = "Update VEHICLE set vehActive = 1 where vehActive = 2 and mAction != 3";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrentActiveVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on the one matching row and clears it on all others in a single statement.
        // With rows A, B and C and ? = B, only B ends up 1. An id that matches no row leaves every
        // row at 0.
        final String _query = "Update VEHICLE SET currentActiveVeh = (CASE WHEN vehId = ? THEN 1 ELSE 0 END)";
        return _query;
      }
    };
    this.__preparedStmtOfClearCurrentActiveVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row, leaving no current vehicle until
        // UpdateCurrentActiveVehicle runs again.
        final String _query = "Update VEHICLE SET currentActiveVeh = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every VEHICLE row. MAX_ODO rows are left as they are.
        final String _query = "DELETE from VEHICLE";
        return _query;
      }
    };
    // Upsert runs the plain INSERT first. If that insert fails on a unique or primary key
    // constraint, it runs the UPDATE below for the same entity instead.
    this.__upsertionAdapterOfVehicleEntity = new EntityUpsertionAdapter<VehicleEntity>(new EntityInsertionAdapter<VehicleEntity>(__db) {
      @Override
      protected String createQuery() {
        // Uses the default ABORT conflict handling, so a clashing row raises a constraint error.
        // That error is what makes the upsert fall back to the update. With OR REPLACE the update
        // path would never run.
        return "INSERT INTO `VEHICLE` (`vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same column order and conversions as the update binds, but with 37 placeholders and no
      // trailing WHERE key.
      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleEntity value) {
        // vehId is the value the update fallback matches on when this insert clashes.
        stmt.bindString(1, value.getVehId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getVehName());
        final String _tmp = VehicleDAO_Impl.getVehicleConverters(VehicleDAO_Impl.this).fromAdditionalDocument(value.getAdditionalDocuments());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCargoValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCargoValue());
        }
        if (value.getCustomSpecs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomSpecs());
        }
        if (value.getFrontTyreInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrontTyreInfo());
        }
        final Double _tmp_1 = value.getFrontTyrePsi() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getFrontTyrePsi());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        if (value.getFuelQuality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFuelQuality());
        }
        if (value.getFuelTankCapacity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFuelTankCapacity());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFuelType());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupId());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeight());
        }
        if (value.getLength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLength());
        }
        if (value.getLicenseNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLicenseNo());
        }
        if (value.getMake() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMake());
        }
        if (value.getMaxPayload() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaxPayload());
        }
        if (value.getModel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModel());
        }
        if (value.getOil() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOil());
        }
        if (value.getOilCapacity() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOilCapacity());
        }
        stmt.bindString(21, value.getPrimaryMeter());
        if (value.getRearTyreInfo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRearTyreInfo());
        }
        final Double _tmp_2 = value.getRearTyrePsi() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getRearTyrePsi());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, _tmp_2);
        }
        final Double _tmp_3 = value.getStartingOdo() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getStartingOdo());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, _tmp_3);
        }
        stmt.bindLong(25, value.getSecondaryStatus());
        stmt.bindLong(26, value.getVehActive());
        if (value.getVehImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehImg());
        }
        if (value.getVehType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehType());
        }
        if (value.getVinNo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVinNo());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWidth());
        }
        if (value.getYear() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getYear());
        }
        stmt.bindLong(33, value.getMAction());
        stmt.bindDouble(34, VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getPurchasePrice()));
        stmt.bindLong(35, value.getProviderType1());
        // Stored as 1 or 0, like the other boolean binds.
        final int _tmp_4 = value.getCurrentActiveVeh() ? 1 : 0;
        stmt.bindLong(36, _tmp_4);
        stmt.bindString(37, VehicleDAO_Impl.getStringToSyncStatusConverter(VehicleDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      protected String createQuery() {
        // A plain UPDATE, unlike the OR REPLACE one in the standalone update adapter. A clash with
        // another row's unique key aborts the statement here instead of deleting that row.
        return "UPDATE `VEHICLE` SET `vehId` = ?,`orgId` = ?,`vehName` = ?,`additionalDocuments` = ?,`cargoValue` = ?,`customSpecs` = ?,`frontTyreInfo` = ?,`frontTyrePsi` = ?,`fuelQuality` = ?,`fuelTankCapacity` = ?,`fuelType` = ?,`groupId` = ?,`height` = ?,`length` = ?,`licenseNo` = ?,`make` = ?,`maxPayload` = ?,`model` = ?,`oil` = ?,`oilCapacity` = ?,`primaryMeter` = ?,`rearTyreInfo` = ?,`rearTyrePsi` = ?,`startingOdo` = ?,`secondaryStatus` = ?,`vehActive` = ?,`vehImg` = ?,`vehType` = ?,`vinNo` = ?,`weight` = ?,`width` = ?,`year` = ?,`mAction` = ?,`purchasePrice` = ?,`providerType1` = ?,`currentActiveVeh` = ?,`syncStatus` = ? WHERE `vehId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleEntity value) {
        stmt.bindString(1, value.getVehId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getVehName());
        final String _tmp = VehicleDAO_Impl.getVehicleConverters(VehicleDAO_Impl.this).fromAdditionalDocument(value.getAdditionalDocuments());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCargoValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCargoValue());
        }
        if (value.getCustomSpecs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomSpecs());
        }
        if (value.getFrontTyreInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrontTyreInfo());
        }
        final Double _tmp_1 = value.getFrontTyrePsi() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getFrontTyrePsi());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        if (value.getFuelQuality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFuelQuality());
        }
        if (value.getFuelTankCapacity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFuelTankCapacity());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFuelType());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupId());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeight());
        }
        if (value.getLength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLength());
        }
        if (value.getLicenseNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLicenseNo());
        }
        if (value.getMake() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMake());
        }
        if (value.getMaxPayload() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaxPayload());
        }
        if (value.getModel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModel());
        }
        if (value.getOil() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOil());
        }
        if (value.getOilCapacity() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOilCapacity());
        }
        stmt.bindString(21, value.getPrimaryMeter());
        if (value.getRearTyreInfo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRearTyreInfo());
        }
        final Double _tmp_2 = value.getRearTyrePsi() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getRearTyrePsi());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, _tmp_2);
        }
        final Double _tmp_3 = value.getStartingOdo() == null ? null : VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getStartingOdo());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, _tmp_3);
        }
        stmt.bindLong(25, value.getSecondaryStatus());
        stmt.bindLong(26, value.getVehActive());
        if (value.getVehImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehImg());
        }
        if (value.getVehType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehType());
        }
        if (value.getVinNo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVinNo());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWidth());
        }
        if (value.getYear() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getYear());
        }
        stmt.bindLong(33, value.getMAction());
        stmt.bindDouble(34, VehicleDAO_Impl.getBigDecimalConverter(VehicleDAO_Impl.this).toDouble(value.getPurchasePrice()));
        stmt.bindLong(35, value.getProviderType1());
        final int _tmp_4 = value.getCurrentActiveVeh() ? 1 : 0;
        stmt.bindLong(36, _tmp_4);
        stmt.bindString(37, VehicleDAO_Impl.getStringToSyncStatusConverter(VehicleDAO_Impl.this).toSyncStatusString(value.getSyncStatus()));
        // The WHERE key repeats index 1, so the upsert's update never changes vehId.
        stmt.bindString(38, value.getVehId());
      }
    });
  }

  /**
   * Data access for the VEHICLE table. Every query shown here skips rows whose mAction is 3, so
   * those rows stay stored but are never returned or counted.
   */

  @Override
  public int getActiveVehicleCount() {
    // Counts only rows that are active and not marked with mAction 3. COUNT always yields one row,
    // so the zero fallback below applies only if the cursor is unexpectedly empty.
    final String _sql = "Select count(*) from VEHICLE where mAction != 3 and vehActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking call and must not run inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released in finally, so an exception while reading
      // still returns them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearCurrentActiveVehicle() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it goes back to the pool even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrentActiveVehicle.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCurrentActiveVehicle.release(_stmt);
    }
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> arg0) {
    // The second argument true makes Room run the block in a transaction on its own executor while
    // the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning here is safe for the commit: the finally still calls endTransaction after
            // the transaction has been marked successful.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public List<VehicleEntity> getAll(final int limit, final int offset) {
    // Pages through the table by vehName. For example, limit 20 with offset 40 returns rows 41 to
    // 60 in name order. In SQLite a negative LIMIT means no upper bound.
    final String _sql = "Select * from VEHICLE where mAction != 3 ORDER BY vehName ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Pre-sizing to the cursor's row count avoids growing the list during the loop.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // A NULL column gives a null list, and the converter is never called with null.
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
        // Tyre pressures are stored as REAL and read as a double before being converted, so their
        // precision is limited to that of a double; NULL stays null.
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
        // The starting odometer follows the same REAL to BigDecimal path, with NULL kept as null.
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
        // Year is kept as a nullable Integer so that a missing year stays distinct from 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Stored as an integer, where any non-zero value counts as true.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The database must have a VehicleConverters instance registered, because the
  // additionalDocuments column is decoded through it.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(VehicleConverters.class);
  }

  // The converter is fetched lazily from the database on first use, and synchronized so that
  // concurrent queries store only one instance.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Fills in the GroupEntity values of a map keyed by groupId, in place. An empty map returns at
  // once without running a query.
  private void __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(
      final ArrayMap<String, GroupEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT column order is relied on below, where columns 0 to 7 are read by position;
    // reordering this list without changing those reads would put values into the wrong fields.
    _stringBuilder.append("SELECT `groupId`,`orgId`,`groupName`,`parentGroup`,`description`,`level`,`mAction`,`syncStatus` FROM `GROUPS` WHERE `groupId` IN (");
    final int _inputSize = __mapKeySet.size();
    // The number of placeholders must equal the number of bind calls in the loop below; with 3
    // keys the clause is IN (?,?,?) and indexes 1 to 3 are bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      // If the result has no groupId column, the method returns without filling any entry, so
      // callers see the map values unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were requested are filled; ids present in the map but absent from GROUPS
        // keep whatever value the map already held.
        if (_map.containsKey(_tmpKey)) {
          final GroupEntity _item_1;
          final String _tmpGroupId;
          // The values are read by fixed position, 0 to 7, matching the SELECT list above;
          // parentGroup and level are the only columns checked for NULL.
          _tmpGroupId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(2);
          final String _tmpParentGroup;
          if (_cursor.isNull(3)) {
            _tmpParentGroup = null;
          } else {
            _tmpParentGroup = _cursor.getString(3);
          }
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(4);
          final Integer _tmpLevel;
          if (_cursor.isNull(5)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getInt(5);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(6);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(7);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          _item_1 = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
          // If the query returns the same groupId twice, the later row replaces the earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Room DAO implementation for vehicles; the queries here read active vehicles and map each cursor row to a VehicleEntity.

  /**
   * Returns one slice of vehicles whose vehActive is 1 and whose mAction is not 3, ordered by
   * vehName. It returns an empty list when no row matches or the offset runs past the last row.
   */
  @Override
  public List<VehicleEntity> getAllActive(final int limit, final int page) {
    // The WHERE clause keeps a row only when mAction is not 3 and vehActive equals exactly 1. A
    // NULL in either column fails its comparison under SQL rules, so those rows are left out too.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 ORDER BY vehName ASC LIMIT ? OFFSET ?";
    // The 2 is the number of bind arguments and must match the two placeholders. Indices bind from
    // 1: limit first, then offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // The second argument is bound as OFFSET, so it counts rows to skip, not pages. For example,
    // limit 20 with page 40 returns rows 41 to 60 of the vehName ordering. SQLite treats a
    // negative OFFSET as zero and a negative LIMIT as no upper bound. A LIMIT of 0 gives an empty
    // list.
    _statement.bindLong(_argIndex, page);
    // This check runs before the query is issued, so a blocking read is never started from inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The mapping therefore does
      // not depend on the column order that SELECT * returns, and every row reuses the same
      // indices.
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // getCount only sizes the list's initial capacity. The loop decides how many items are
      // actually added.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehId;
        // vehId, orgId and vehName are read without an isNull check. So are primaryMeter,
        // secondaryStatus, vehActive, mAction, providerType1, currentActiveVeh, purchasePrice and
        // syncStatus. The mapping treats all of them as always present.
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // A NULL column yields a null list rather than an empty one. toAdditionalDocument only
        // ever receives non-null text.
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
        final BigDecimal _tmpFrontTyrePsi;
        // Reading into a boxed Double keeps a NULL column distinct from 0.0. fromDouble is called
        // only for a present value, so a missing pressure stays null instead of becoming zero.
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        if (_tmp_1 == null) {
          _tmpFrontTyrePsi = null;
        } else {
          // The column is read as a double, so any decimal digits beyond double precision are
          // already gone before fromDouble sees the value.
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
          // A NULL starting odometer stays null in the entity rather than turning into zero,
          // following the same pattern as the tyre pressures.
          _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        if (_tmp_3 == null) {
          _tmpStartingOdo = null;
        } else {
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        }
        final int _tmpSecondaryStatus;
        _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecStatus);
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
        // An Integer rather than an int, so a missing year stays null instead of reading as 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        // purchasePrice goes through a primitive double with no isNull check. Unlike the pressures
        // and starting odometer, it has no null path, and fromDouble is always called.
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero value counts as true, so 2 or -1 map to true just as 1 does.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // There is no isNull check here, so fromSyncStatusString receives whatever getString
        // returns for a NULL column and has to handle it.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // Arguments are positional and must follow the VehicleEntity constructor's parameter
        // order. Many neighbouring arguments are Strings, so swapping two of them still compiles
        // and puts a value into the wrong field.
        _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs after a normal return and after any exception from mapping or a converter. The
      // cursor is always closed, and the statement goes back to RoomSQLiteQuery's shared pool, so
      // it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one slice of vehicles under the same filter, ordering and offset rules as
   * getAllActive.
   */
  @Override
  public List<VehicleEntity> getAllActiveAndActiveOOS(final int limit, final int page) {
    // The SQL text, binding and row mapping are the same as in getAllActive, so for equal
    // arguments both methods return the same rows. The filter, ordering and paging rules described
    // there apply here.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 ORDER BY vehName ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // As in getAllActive, this value is a row offset, not a page number: limit 10 with page 30
    // skips the first 30 matching rows.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        if (_tmp == null) {
          _tmpAdditionalDocuments = null;
        } else {
          // Only non-null text reaches toAdditionalDocument. A NULL column leaves the list null
          // rather than empty.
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
          // The boxed Double keeps NULL apart from 0.0 before conversion, as in getAllActive.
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
        _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecStatus);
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
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        // A primitive double with no null path, so fromDouble is always called for purchasePrice.
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero value maps to true.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // No isNull check, so the converter must cope with whatever getString yields for a NULL
        // column.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure alike. The statement returns to the shared pool and must
      // not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room-backed reads of the VEHICLE table. Every query except the vehicle-type listing skips rows
   * whose mAction is 3. Rows are mapped to VehicleEntity by column name, so the order of columns in
   * the table does not matter, but every named column must exist.
   */

  /**
   * Returns one page of live vehicles, sorted by name, whose status matches any code in statuses.
   * Code 0 selects active vehicles with secondaryStatus 0, code 1 selects inactive vehicles, and
   * code 2 selects active vehicles with secondaryStatus 1. Other codes in the list add no rows.
   * This runs on the calling thread and blocks until the cursor is read.
   */
  @Override
  public List<VehicleEntity> getAllByStatus(int limit, int offset, final List<Integer> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        Select * from VEHICLE ");
    _stringBuilder.append("\n");
    // The same statuses list is tested three times, once per status code, so each code can carry
    // its own vehActive and secondaryStatus condition. This avoids a CASE expression or three
    // separate queries.
    _stringBuilder.append("        where mAction != 3 AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (0 IN (");
    // The three placeholder counts are always equal because they come from the same list. They are
    // kept separate so the index arithmetic below stays tied to each IN list. An empty list gives
    // "IN ()", which SQLite evaluates as false, so no rows come back.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (1 IN (");
    final int _inputSize_1 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND vehActive = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (2 IN (");
    final int _inputSize_2 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    // Ties on vehName have no further ordering, so rows with equal names may swap between pages.
    // In SQLite a negative LIMIT means no limit.
    _stringBuilder.append("        ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The total is three copies of the list plus the two paging values. For example, with two
    // statuses this is 2 + 2 + 2 + 2 = 8 arguments.
    final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes are 1-based. With two statuses the first IN list takes 1 and 2, the second
    // takes 3 and 4, and the third takes 5 and 6. LIMIT then takes 7 and OFFSET takes 8. Changing
    // the SQL text without changing these offsets would shift every later binding.
    int _argIndex = 1;
    for (Integer _item : statuses) {
      // Each Integer is unboxed here, so a null element in statuses throws before the query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Reset to the first slot of the second IN list rather than relying on where the previous loop
    // stopped.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : statuses) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (Integer _item_2 : statuses) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    // LIMIT and OFFSET are bound last because they come last in the SQL text.
    _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, offset);
    // A blocking read is refused while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    // The result is not wrapped in a CancellationSignal, so the caller cannot cancel this query
    // once it has started.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row. A missing column
      // throws here, before any rows are read.
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list is sized to the row count so it does not grow while filling.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item_3;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // A NULL additionalDocuments column stays null. It is not passed to the converter, so the
        // converter only ever sees a stored string.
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
        // A nullable REAL is read through a boxed Double so that SQL NULL stays null and does not
        // become 0.0. The BigDecimal comes from a double, so it carries double precision, not
        // exact decimal text.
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
        // vehId, vehName and primaryMeter are read without a null check. The entity receives
        // whatever getString returns for these columns.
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
        // secondaryStatus and vehActive are plain ints. The status filter above compares them only
        // against 0 and 1.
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
        // year is the only nullable integer column here. It is boxed so that NULL stays distinct
        // from 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        // purchasePrice is read as a primitive double with no null check, so this mapping expects
        // the column to always hold a number.
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        // Stored as an integer flag. Any non-zero value counts as true, so 2 maps to true just as
        // 1 does.
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        // The raw text goes straight to the converter with no null check. How a NULL or unknown
        // value is handled depends on fromSyncStatusString.
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _item_3 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item_3);
      }
      // The cursor is closed and the pooled statement returned in every case, including when a
      // conversion throws partway through the rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of every live vehicle whose groupId is in groups. Rows with a NULL groupId
   * never match. An empty list gives "in ()", which matches nothing, so the result is an empty
   * list. No ORDER BY is given, so the row order is not fixed.
   */
  @Override
  public Object getAllInGroups(final List<String> groups, final Continuation<? super List<VehicleEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from VEHICLE where mAction != 3 and groupId in (");
    final int _inputSize = groups.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    // The statement is bound before execution, so the groups list is read when this method is
    // called, not when the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groups) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Passed to the query so that cancelling the calling coroutine can also cancel the SQLite
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is false, so the read runs outside a transaction on Room's query
    // executor, not on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleEntity>>() {
      @Override
      public List<VehicleEntity> call() throws Exception {
        // This cursor is read with the same column-by-name mapping as the paged status query. Both
        // copies must change together whenever VehicleEntity gains or loses a column.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
          final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
          final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
          final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
          final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
          final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
          final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
          final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
          final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
          final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
          final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
          final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
          final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
          final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
          final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
          final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
          final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
          final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
          final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleEntity _item_1;
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehName;
            _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
            final List<DocumentVehicle> _tmpAdditionalDocuments;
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
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final BigDecimal _tmpPurchasePrice;
            final double _tmp_4;
            _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
            _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
            final int _tmpProviderType1;
            _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
            final boolean _tmpCurrentActiveVeh;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
            _tmpCurrentActiveVeh = _tmp_5 != 0;
            final SyncStatus _tmpSyncStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
            _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after one use, so each call to getAllInGroups acquires its
          // own statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the number of live vehicles, then emits it again whenever Room sees a write to VEHICLE.
   * A write that leaves the count unchanged can still cause a new emission.
   */
  @Override
  public Flow<Integer> getAllVehicleCount() {
    final String _sql = "Select count(*) from VEHICLE where mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which writes should re-run the count. A query that joined other
    // tables would need those tables named here too.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VEHICLE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns one row. The 0 fallback only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow re-runs call() on every table change with the same statement. So the statement
      // cannot be released after each run; it is only released when the callable itself is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of the distinct vehicle types, grouped without regard to case. Unlike the
   * other reads here, rows with mAction 3 are included.
   */
  @Override
  public Object getAllVehicleTypes(final Continuation<? super List<String>> $completion) {
    // "Car" and "car" fall into one group. Which spelling is returned for that group is not fixed,
    // because vehType is not an aggregate. A NULL vehType forms its own group, so the list can
    // contain null.
    final String _sql = "Select vehType from VEHICLE group by lower(vehType)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after one use, like getAllInGroups. Each call acquires a fresh statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads VEHICLE rows and maps each column into a VehicleEntity. The BigDecimal and SyncStatus
   * converters are created once per instance and reused for every row and every query.
   */

    @Override
    public List<VehicleEntity> getAllVehiclesForTrial() {
        // Rows with vehActive 2 or mAction 3 are excluded and the rest are sorted by vehName.
        // OFFSET 5 skips the first five rows in that order, and LIMIT 5000 caps the result. With 8
        // matching rows, rows 6 to 8 come back as 3 items. With 5 or fewer matching rows the list
        // is empty.
        final String _sql = "Select * from VEHICLE where vehActive != 2 and mAction != 3 order by vehName ASC LIMIT 5000 offset 5";
        // There are no bind placeholders, so the argument count is 0. The statement comes from a
        // shared pool and must be released in the finally block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This check runs before the query, so the blocking read is not issued from inside a
        // suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is taken once, before the row loop, and reused for every row. The
            // mapping below depends only on these indexes, not on the column order of SELECT *.
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is presized to the row count. An empty cursor gives an empty list, never
            // null.
            final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleEntity _item;
                final String _tmpVehId;
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                // A SQL NULL becomes a null document list. The converter only ever receives
                // non-null text.
                if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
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
                // The value is held as a boxed Double so that a NULL column stays null. The isNull
                // check comes before getDouble, so NULL yields a null BigDecimal rather than a
                // converted number.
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
                // Unlike the optional text columns, this has no isNull check, so the column is
                // treated as required.
                _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
                final String _tmpRearTyreInfo;
                if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
                    _tmpRearTyreInfo = null;
                } else {
                    _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
                }
                // This follows the same NULL-to-null rule as frontTyrePsi.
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
                // The starting odometer is optional: a NULL column gives a null BigDecimal, and
                // only non-null doubles reach the converter.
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
                // secondaryStatus and vehActive are read as primitive ints with no null check, so
                // the entity always receives a number for them.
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
                // The value is boxed as Integer so that a missing year stays null instead of
                // becoming a number.
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final BigDecimal _tmpPurchasePrice;
                // purchasePrice is a primitive double with no null check, so fromDouble is always
                // called for this column.
                final double _tmp_4;
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // SQLite has no boolean type, so any nonzero integer counts as true. For example,
                // 1 gives true, 0 gives false and 2 also gives true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                // syncStatus is stored as text and turned into the enum by the converter. There is
                // no isNull check, so the converter receives whatever getString returns.
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // The arguments are positional and must follow the VehicleEntity constructor's
                // parameter order. Most of them are Strings, so swapping two of them still
                // compiles and silently stores values in the wrong fields.
                _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws. The statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VehicleEntity getCurrentActiveVehicle() {
        // Only rows with vehActive 1 and currentActiveVeh 1, excluding mAction 3, qualify. There
        // is no ORDER BY or LIMIT, so if several rows match, only the first row the cursor yields
        // is mapped and the rest are ignored. Without ORDER BY, SQLite does not fix which row that
        // is.
        final String _sql = "Select * from VEHICLE where vehActive = 1 and currentActiveVeh = 1 and mAction != 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final VehicleEntity _result;
            // Only the first row is read. When no row matches, moveToFirst is false and the method
            // returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpVehId;
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                // Column handling here matches the list query: optional columns are checked with
                // isNull first, and the documents converter sees only non-null text.
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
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
                // Same NULL-to-null rule as in the list query, so a missing PSI gives a null
                // BigDecimal.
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
                // This has no null check, the same as in the list query; primaryMeter is treated
                // as required.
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
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final BigDecimal _tmpPurchasePrice;
                final double _tmp_4;
                // There is no null check, so fromDouble always runs for purchasePrice.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Any nonzero stored value maps to true. The query has already required 1 here, so
                // a returned entity always carries true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // The argument order must match the VehicleEntity constructor exactly, as in the
                // list query. Swapped String arguments compile without error.
                _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Room DAO over the VEHICLE and MAX_ODO tables. Each query maps cursor rows into entities by
   * column name, so every column named here must exist in the table schema.
   */

  /**
   * Emits a List<VehicleEntity> holding at most two rows, and emits again whenever the VEHICLE
   * table changes. The list is empty when no row matches, never null.
   */
  @Override
  public Flow getFirstTwoVehicle() {
    // Rows with mAction equal to 3 are left out. LIMIT 2 caps the list, so callers can tell zero,
    // one or "more than one" vehicle apart without loading the whole table.
    final String _sql = "Select * from VEHICLE where mAction != 3 LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only VEHICLE is observed, so writes to other tables never re-run this query. The false flag
    // runs the callable outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VEHICLE"}, new Callable<List<VehicleEntity>>() {
      @Override
      public List<VehicleEntity> call() {
        // This runs on every emission of the flow, with the same statement each time, so the
        // statement must not be released inside call().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once per run, before the loop. getColumnIndexOrThrow fails the
          // whole run if a column is renamed or missing, rather than silently reading the wrong
          // column.
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
          final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
          final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
          final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
          final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
          final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
          final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
          final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
          final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
          final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
          final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
          final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
          final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
          // The column is secondaryStatus, but it fills the isActive field. It is a separate
          // column from vehActive, which the next line reads.
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
          final int _cursorIndexOfVehicleActivatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
          final int _cursorIndexOfVehicleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
          final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfVehicleCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
          final int _cursorIndexOfIsCurrentActiveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sized from the row count, which the LIMIT keeps at two or fewer.
          final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleEntity _item;
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehName;
            _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
            final List<DocumentVehicle> _tmpAdditionalDocuments;
            final String _tmp;
            // A NULL column stays null here, so the document converter only ever sees real text.
            if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
            }
            // additionalDocuments is stored as one text value and expanded into a
            // List<DocumentVehicle>. A NULL column gives a null list, not an empty one.
            _tmpAdditionalDocuments = _tmp == null ? null : __vehicleConverters().toAdditionalDocument(_tmp);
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
            // Read as a boxed Double so that SQL NULL stays null instead of becoming 0.0.
            final Double _tmpFrontTyrePsi;
            if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
              _tmpFrontTyrePsi = null;
            } else {
              _tmpFrontTyrePsi = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
            }
            // Converted to BigDecimal only when a value is present. A NULL tyre pressure stays
            // null in the entity.
            final BigDecimal _tmpFrontTyrePsi_1;
            if (_tmpFrontTyrePsi == null) {
              _tmpFrontTyrePsi_1 = null;
            } else {
              _tmpFrontTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpFrontTyrePsi);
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
            // No NULL check here. primaryMeter is read as if the column always holds a value.
            _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
            final String _tmpRearTyreInfo;
            if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
              _tmpRearTyreInfo = null;
            } else {
              _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
            }
            final Double _tmpRearTyrePsi;
            if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
              _tmpRearTyrePsi = null;
            } else {
              _tmpRearTyrePsi = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
            }
            final BigDecimal _tmpRearTyrePsi_1;
            if (_tmpRearTyrePsi == null) {
              _tmpRearTyrePsi_1 = null;
            } else {
              _tmpRearTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpRearTyrePsi);
            }
            // startingOdo follows the same nullable REAL to BigDecimal path as the tyre pressures.
            final Double _tmpStartingOdo;
            if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
              _tmpStartingOdo = null;
            } else {
              _tmpStartingOdo = _cursor.getDouble(_cursorIndexOfStartingOdo);
            }
            final BigDecimal _tmpStartingOdo_1;
            if (_tmpStartingOdo == null) {
              _tmpStartingOdo_1 = null;
            } else {
              _tmpStartingOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpStartingOdo);
            }
            // secondaryStatus and vehActive are read as primitive ints with no NULL check, so the
            // entity always gets a number for both.
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpVehicleActivatedStatus;
            _tmpVehicleActivatedStatus = _cursor.getInt(_cursorIndexOfVehicleActivatedStatus);
            final String _tmpVehicleImage;
            if (_cursor.isNull(_cursorIndexOfVehicleImage)) {
              _tmpVehicleImage = null;
            } else {
              _tmpVehicleImage = _cursor.getString(_cursorIndexOfVehicleImage);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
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
            // year is nullable. A missing year stays null rather than 0.
            final Integer _tmpVehicleYear;
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              _tmpVehicleYear = _cursor.getInt(_cursorIndexOfVehicleYear);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            // purchasePrice has no NULL check and is always passed through the converter as a
            // primitive double.
            final double _tmpVehicleCost;
            _tmpVehicleCost = _cursor.getDouble(_cursorIndexOfVehicleCost);
            final BigDecimal _tmpVehicleCost_1;
            _tmpVehicleCost_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpVehicleCost);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final boolean _tmpIsCurrentActiveVehicle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentActiveVehicle);
            // Any nonzero value counts as true. For example, 1 gives true, 0 gives false, and 2
            // also gives true.
            _tmpIsCurrentActiveVehicle = _tmp_1 != 0;
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            // The stored text is handed to the converter as read. The row's syncStatus value must
            // be one that the converter accepts.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            // Arguments are positional and must follow the VehicleEntity constructor order
            // exactly. Swapping two String columns would compile but put data in the wrong fields.
            _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi_1,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi_1,_tmpStartingOdo_1,_tmpIsActive,_tmpVehicleActivatedStatus,_tmpVehicleImage,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpVehicleYear,_tmpAction,_tmpVehicleCost_1,_tmpProviderType,_tmpIsCurrentActiveVehicle,_tmpSyncStatus);
            _result.add(_item);
          }
          // An empty table, or one where every row has mAction 3, yields an empty list.
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws. The statement stays
          // alive for the next emission.
          _cursor.close();
        }
      }

      // The query is shared by every run of the flow, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot read of a single active vehicle. Returns null when no row matches.
   */
  @Override
  public VehicleEntity getFirstActiveVehicle() {
    // Only rows with vehActive = 1 and mAction other than 3 qualify. lower(vehName) makes the pick
    // case-insensitive. Names "Bus", "apple" and "car" yield "apple"; plain byte ordering would
    // pick "Bus", because uppercase letters sort first.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 order by lower(vehName) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query. Room rejects it when it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement has no bind arguments, so its SQL alone fixes the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehicleActivatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehicleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfVehicleCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfIsCurrentActiveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final VehicleEntity _result;
      // Only the first row is read; LIMIT 1 ensures there is at most one. No row leads to a null
      // result.
      if (_cursor.moveToFirst()) {
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        _tmpAdditionalDocuments = _tmp == null ? null : __vehicleConverters().toAdditionalDocument(_tmp);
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
        final Double _tmpFrontTyrePsi;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmpFrontTyrePsi = null;
        } else {
          _tmpFrontTyrePsi = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        final BigDecimal _tmpFrontTyrePsi_1;
        if (_tmpFrontTyrePsi == null) {
          _tmpFrontTyrePsi_1 = null;
        } else {
          // Same nullable REAL to BigDecimal conversion as the flow query. The Double is unboxed
          // only after the null check.
          _tmpFrontTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpFrontTyrePsi.doubleValue());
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
        final Double _tmpRearTyrePsi;
        if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
          _tmpRearTyrePsi = null;
        } else {
          _tmpRearTyrePsi = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
        }
        final BigDecimal _tmpRearTyrePsi_1;
        if (_tmpRearTyrePsi == null) {
          _tmpRearTyrePsi_1 = null;
        } else {
          _tmpRearTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpRearTyrePsi);
        }
        final Double _tmpStartingOdo;
        if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
          _tmpStartingOdo = null;
        } else {
          _tmpStartingOdo = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        final BigDecimal _tmpStartingOdo_1;
        if (_tmpStartingOdo == null) {
          _tmpStartingOdo_1 = null;
        } else {
          _tmpStartingOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpStartingOdo);
        }
        // As in the flow query, these two ints are read with no NULL check.
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpVehicleActivatedStatus;
        _tmpVehicleActivatedStatus = _cursor.getInt(_cursorIndexOfVehicleActivatedStatus);
        final String _tmpVehicleImage;
        if (_cursor.isNull(_cursorIndexOfVehicleImage)) {
          _tmpVehicleImage = null;
        } else {
          _tmpVehicleImage = _cursor.getString(_cursorIndexOfVehicleImage);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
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
        final Integer _tmpVehicleYear;
        if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
          _tmpVehicleYear = null;
        } else {
          _tmpVehicleYear = _cursor.getInt(_cursorIndexOfVehicleYear);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final double _tmpVehicleCost;
        _tmpVehicleCost = _cursor.getDouble(_cursorIndexOfVehicleCost);
        final BigDecimal _tmpVehicleCost_1;
        _tmpVehicleCost_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpVehicleCost);
        final int _tmpProviderType;
        _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpIsCurrentActiveVehicle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentActiveVehicle);
        _tmpIsCurrentActiveVehicle = _tmp_1 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
        // Same positional constructor order as the flow query. Both places must change together if
        // VehicleEntity gains or reorders a field.
        _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi_1,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi_1,_tmpStartingOdo_1,_tmpIsActive,_tmpVehicleActivatedStatus,_tmpVehicleImage,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpVehicleYear,_tmpAction,_tmpVehicleCost_1,_tmpProviderType,_tmpIsCurrentActiveVehicle,_tmpSyncStatus);
      } else {
        // No matching vehicle is reported as null, not as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the statement to the
      // pool, even if a column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of the MAX_ODO row for one vehicle. Returns null when that vehId has no row.
   */
  @Override
  public VehicleMaxOdoEntity getFromMaxOdo(final String vehId) {
    final String _sql = "Select * from MAX_ODO where vehId = ?";
    // One bind slot. Bind indices start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // vehId fills the single placeholder. The SQL text never includes the value itself.
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfMaxOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxOdo");
      final VehicleMaxOdoEntity _result;
      // Only the first row is used. If several rows share a vehId, the others are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final BigDecimal _tmpMaxOdo;
        final double _tmp;
        // maxOdo is read as a primitive double with no NULL check, so every returned entity
        // carries a BigDecimal maxOdo.
        _tmp = _cursor.getDouble(_cursorIndexOfMaxOdo);
        _tmpMaxOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        _result = new VehicleMaxOdoEntity(_tmpVehId,_tmpMaxOdo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released here, unlike the flow query, because this statement is used once and never
      // re-run.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room-backed implementation of VehicleDAO. The two lookups by vehId block the calling thread.
   * Every other method returns through a Continuation and runs on Room's coroutine executor.
   */

  // Returns the vehicle together with its group, or null when no row matches. Rows whose mAction
  // is 3 are excluded here, while getVehForServer returns them too. Apart from that filter, the
  // mapping code of the two methods must stay identical.
  @Override
  public VehicleGroupRef getVeh(final String vehId) {
    final String _sql = "Select * from VEHICLE where vehId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // This is a blocking read, so it must not be called inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // The vehicle row and its group rows are read in one transaction, so the group lookup sees the
    // same database state as the cursor.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are resolved by name once, before any row is read, so the mapping below
        // does not depend on the table's column order.
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
        final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
        final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
        final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
        final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
        final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
        final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
        final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
        final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
        final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
        final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
        final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
        final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
        final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
        final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
        final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
        final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
        final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
        final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // First pass: collect the distinct non-null group ids of every returned row. ArrayMap keys
        // are unique, so two rows with the same groupId add only one entry.
        final ArrayMap<String, GroupEntity> _collectionGroups = new ArrayMap<String, GroupEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey != null) {
            _collectionGroups.put(_tmpKey, null);
          }
        }
        // Rewind after the first pass. The group fetch needs all keys before any vehicle is
        // mapped, and the mapping then walks the cursor again.
        _cursor.moveToPosition(-1);
        // Each vehicle's group is read from this map after this call. A key whose value is still
        // null leaves that vehicle with a null group.
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_collectionGroups);
        final VehicleGroupRef _result;
        // Only the first row is mapped. Any further rows add group keys above but never appear in
        // the result.
        if (_cursor.moveToFirst()) {
          final String _tmpVehId;
          // vehId, vehName and primaryMeter are read without a null check, unlike the other text
          // columns. orgId, the int columns and purchasePrice are read as primitives, and SQLite
          // returns 0 for NULL there.
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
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
          // A NULL column stays null and never reaches the document converter.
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
          // Decimal columns are read as double and then converted. A NULL column stays null rather
          // than becoming zero.
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          final BigDecimal _tmpFrontTyrePsi;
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
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          final BigDecimal _tmpRearTyrePsi;
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          final BigDecimal _tmpStartingOdo;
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
          // year is boxed, so a NULL column gives null instead of 0.
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          // purchasePrice has no null check. A NULL column is read as 0.0 and converted like any
          // other value.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // Any non-zero integer counts as true, for example 1 or 2; only 0 is false.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          final VehicleEntity _item;
          // The constructor takes 37 positional arguments, and their order must match
          // VehicleEntity exactly. Several neighbouring arguments share a type, so a swap would
          // still compile.
          _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          final GroupEntity _tmpGroup;
          final String _tmpKey_1;
          // groupId is read again here as the map key. A NULL groupId skips the lookup and leaves
          // the group null.
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey_1 != null) {
            _tmpGroup = _collectionGroups.get(_tmpKey_1);
          } else {
            _tmpGroup = null;
          }
          _result = new VehicleGroupRef(_item,_tmpGroup);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built. An exception
        // before this point makes endTransaction abort it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on every path, including exceptions. The
        // statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same mapping as getVeh, but without the mAction filter, so rows with mAction 3 are also
  // returned. Keep both mappings in step when VehicleEntity changes.
  @Override
  public VehicleGroupRef getVehForServer(final String vehId) {
    final String _sql = "Select * from VEHICLE where vehId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // This is a blocking read, so it must not be called inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // Keeps the vehicle row and the group fetch on one consistent database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
        final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
        final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
        final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
        final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
        final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
        final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
        final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
        final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
        final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
        final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
        final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
        final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
        final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
        final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
        final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
        final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
        final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
        final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // ArrayMap deduplicates group ids, and null ids are never added as keys.
        final ArrayMap<String, GroupEntity> _collectionGroups = new ArrayMap<String, GroupEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey != null) {
            _collectionGroups.put(_tmpKey, null);
          }
        }
        // Rewind so the cursor can be walked again after the group keys are collected.
        _cursor.moveToPosition(-1);
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_collectionGroups);
        final VehicleGroupRef _result;
        // Only the first row becomes the result; null when the vehId is not present at all.
        if (_cursor.moveToFirst()) {
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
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
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          final BigDecimal _tmpFrontTyrePsi;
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
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          final BigDecimal _tmpRearTyrePsi;
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          final BigDecimal _tmpStartingOdo;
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
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final BigDecimal _tmpPurchasePrice;
          // A NULL purchasePrice is read as 0.0, exactly as in getVeh.
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          final VehicleEntity _item;
          _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          final GroupEntity _tmpGroup;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey_1 != null) {
            _tmpGroup = _collectionGroups.get(_tmpKey_1);
          } else {
            _tmpGroup = null;
          }
          _result = new VehicleGroupRef(_item,_tmpGroup);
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

  // Finds the vehicle whose recorded maxOdo is the highest value not above the given reading. For
  // example, with rows at 1000, 5000 and 9000 and an input of 6000, the vehId of the 5000 row is
  // returned, and an input of 500 returns null. When several rows share that maxOdo, which one is
  // returned is not fixed.
  @Override
  public Object getVehicleForDetectedOdo(final BigDecimal maxOdo,
      final Continuation<? super String> $completion) {
    final String _sql = "Select vehId from MAX_ODO where maxOdo <= ? order by maxOdo desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The reading is bound as a double, so the comparison uses double precision.
    _statement.bindDouble(_argIndex, __bigDecimalRoomTypeConverter.toDouble(maxOdo));
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the query is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The statement is acquired outside the Callable and released in its finally block, so
        // this Callable must run only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Null is returned both when no row matches and when the matched vehId is NULL, and
            // callers cannot tell these apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Exact match on licenseNo. With duplicate plates, limit 1 picks a single row with no guaranteed
  // order.
  @Override
  public Object getVehicleFromLicense(final String licenseNo,
      final Continuation<? super String> $completion) {
    final String _sql = "Select vehId from VEHICLE where licenseNo = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, licenseNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The statement acquired above is released in this Callable's finally block, so the
        // Callable must run only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches plates while ignoring hyphens, slashes, spaces and letter case on both sides. For
  // example, "AB-12 CD" matches a stored "ab12/cd". Only those three characters are removed, so
  // dots or other separators must still match exactly.
  @Override
  public Object getVehicleFromLicenseNoSpecial(final String licenseNo,
      final Continuation<? super String> $completion) {
    // SQLite's built-in lower() folds only ASCII letters, so accented letters still compare
    // case-sensitively. Wrapping the column in functions also prevents an index on licenseNo from
    // being used, so every row is scanned.
    final String _sql = "Select vehId from VEHICLE where lower(replace(replace(replace(licenseNo, '-', ''), '/', ''), ' ', '')) = lower(replace(replace(replace(?, '-', ''), '/', ''), ' ', '')) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, licenseNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Exact match on vinNo. Returns null when no row matches; with duplicates, limit 1 picks one row
  // with no guaranteed order.
  @Override
  public Object getVehicleFromVIN(final String vinNo,
      final Continuation<? super String> $completion) {
    final String _sql = "Select vehId from VEHICLE where vinNo = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vinNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The statement acquired above is released in this Callable's finally block, so the
        // Callable must run only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Writes one vehicle inside a transaction. If the write throws, endTransaction rolls it back and
  // the exception reaches the caller.
  @Override
  public Object insert(final VehicleEntity data, final Continuation<? super Unit> $completion) {
    // true: Room runs this block on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVehicleEntity.upsert(data);
          // Marked successful only after the write returns. Reaching endTransaction without this
          // line rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is written in one transaction. If any element fails, none of them are kept. An
  // empty list commits a transaction that changes nothing.
  @Override
  public Object insertAll(final List<VehicleEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVehicleEntity.upsert(data);
          // Reached only after every element is written; any earlier exception skips it and the
          // batch is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Room data access for the VEHICLE table. It offers blocking lookups and updates, plus methods
   * that take a Continuation and a count exposed as a flow. Every write runs in its own transaction.
   */

  // Inserts every max-odometer row in one transaction. An empty list opens and commits a
  // transaction with no changes.
  @Override
  public Object insertAllMaxOdo(final List<VehicleMaxOdoEntity> data,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a write on Room's transaction executor. The explicit begin
    // and end make the whole list commit together, so a failing row undoes every earlier row from
    // the same call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleMaxOdoEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. If insert throws,
          // the transaction rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the shared prepared statement inside a write transaction. It takes no arguments, so the
  // statement is reused without binding.
  @Override
  public Object makeVehicleActiveAsOne(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMakeVehicleActiveAsOne.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits outside the transaction's finally, so the shared statement is returned
          // even if endTransaction itself throws.
          __preparedStmtOfMakeVehicleActiveAsOne.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the number of vehicles with vehActive = 1, and emits again each time VEHICLE changes.
  // The query object is acquired once and reused by every emission.
  @Override
  public Flow observeActiveVehicleCount() {
    final String _sql = "Select count(*) from VEHICLE where mAction != 3 and vehActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the count whenever Room marks the VEHICLE table changed. It lists only that
    // table because the query reads no other; any table added to the query must also be added
    // here, or changes to it will not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"VEHICLE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, so the zero branch only covers a cursor that
          // comes back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of call() reuses this statement, so it is held for the life of the flow. It
      // is let go here, when the callable is collected, and not in call()'s finally.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes the whole entity over the row with the same key, inside one transaction.
  @Override
  public void update(final VehicleEntity vehicle) {
    // This is a blocking call. The assertion stops it from being made inside a suspending
    // transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter matches the row by the entity's primary key. If no row matches, nothing
      // changes and no error is raised.
      __updateAdapterOfVehicleEntity.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds vehId to the shared prepared statement and runs it in one transaction.
  @Override
  public void updateCurrentActiveVehicle(final String vehId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentActiveVehicle.acquire();
    // SQLite parameter indexes start at 1.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    // The prepared statement is shared by every caller. It goes back in the outer finally whether
    // the update commits or rolls back.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrentActiveVehicle.release(_stmt);
    }
  }

  // Returns the first vehicle with this licence number whose mAction is not 3, or null. Despite
  // the name, it returns the row itself and not a boolean.
  @Override
  public VehicleEntity vehicleExistsWithLic(final String licNo) {
    // This uses the same mAction != 3 filter as the active-vehicle count. Change them together, or
    // the lookup and the count will disagree about which rows exist.
    final String _sql = "Select * from VEHICLE where licenseNo = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the licence number.
    _statement.bindString(_argIndex, licNo);
    // This is a blocking query and must not run inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of SELECT * does not matter.
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      // The column is named providerType1 while the index variable is not. This string must match
      // the table's column name exactly.
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final VehicleEntity _result;
      // Only the first matching row is mapped. When several rows share this licence number, which
      // one comes back depends on SQLite's row order. No match returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpVehId;
        // vehId, orgId, vehName, primaryMeter, secondaryStatus, vehActive, mAction, purchasePrice,
        // providerType1, currentActiveVeh and syncStatus are read without a NULL check. The table
        // must keep these columns NOT NULL for the entity to be built as expected.
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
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
        // A NULL column gives a null list, not an empty one, and the converter is only ever called
        // with a non-null string.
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
        // Tyre pressures, starting odometer and purchase price are stored as REAL and rebuilt as
        // BigDecimal from a double. They therefore hold no more precision than a double does.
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
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        // Unlike the other decimal columns, purchasePrice has no NULL branch, so the converter
        // always receives a primitive double here.
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero stored value counts as the current vehicle: 1 and 2 both give true, and
        // only 0 gives false.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on the found, not-found and throwing paths alike, so the cursor never outlives
      // the call.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup and row mapping as vehicleExistsWithLic, but keyed on vehName. It returns null
  // when no row matches.
  @Override
  public VehicleEntity vehicleExistsWithName(final String name) {
    // Same mAction != 3 filter as the licence lookup and the active count.
    final String _sql = "Select * from VEHICLE where vehName = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final VehicleEntity _result;
      // Only the first matching row is used; vehicles with duplicate names are not detected here.
      if (_cursor.moveToFirst()) {
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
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
        // As with the licence lookup, a NULL column yields a null list rather than an empty one.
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
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        // purchasePrice is read without a NULL check here as well.
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Same rule as the licence lookup: any non-zero value reads as true.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a converter throws while the row is being built.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room DAO for the VEHICLE table. Every query filters out rows whose mAction is 3 and maps each
   * row to a VehicleEntity. The two read methods decode columns the same way, so a schema change
   * must be made in both mapping blocks.
   */

    /**
     * Returns the first non-excluded row whose vinNo equals vehVIN, or null when none matches.
     * With no ORDER BY, the database picks which row comes first if several rows share a VIN.
     */
    @Override
    public VehicleEntity vehicleExistsWithVIN(final String vehVIN) {
        // The match is exact equality, not LIKE, so "ABC" will not find "ABC1". Rows with mAction
        // 3 count as absent here, just as in getAll.
        final String _sql = "Select * from VEHICLE where vinNo = ? and mAction != 3";
        // The argument count (1) must equal the number of ? placeholders. The statement comes from
        // a shared pool and has to be released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, vehVIN);
        // Blocking read. It fails fast if called from inside a suspending transaction, rather than
        // deadlocking on the connection.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name, so the order of columns returned by SELECT *
            // does not matter. Renaming a column means changing these strings.
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final VehicleEntity _result;
            // Only the first row is mapped. Any further rows with the same VIN are ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpVehId;
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                // NULL is checked first so a missing document list stays null instead of being
                // passed to the converter. The converter only ever sees a non-null string.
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
                // PSI, odometer and price columns come back as SQLite REAL. Their precision is
                // already limited to a double before fromDouble builds the BigDecimal.
                final BigDecimal _tmpFrontTyrePsi;
                final Double _tmp_1;
                // A NULL column stays a null BigDecimal. Without this check getDouble would return
                // 0.0, and a missing pressure would look like a real zero.
                if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
                }
                if (_tmp_1 == null) {
                    _tmpFrontTyrePsi = null;
                } else {
                    _tmpFrontTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1.doubleValue());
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
                // Read without a NULL check. The entity treats primaryMeter as always present.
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
                // These int columns are read without a NULL check, so a NULL would come back as 0,
                // never as null.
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
                // Year is the one Integer column that may be null. NULL is kept distinct from year
                // 0.
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final BigDecimal _tmpPurchasePrice;
                final double _tmp_4;
                // Unlike the PSI columns, purchasePrice has no NULL check. A NULL price reaches
                // fromDouble as 0.0.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Any non-zero stored value means true. For example, 0 gives false, while 1 or 2
                // gives true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                // The stored string is mapped back to a SyncStatus enum. What an unknown string
                // yields depends on StringToSyncStatusConverter.
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Arguments are positional and must follow VehicleEntity's constructor order
                // exactly. Swapping two String fields (say height and length) would still compile
                // but put the values in the wrong fields.
                _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            } else {
                // No matching row yields null, not an exception. Callers must null-check.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Once released, the pooled
            // statement may be reused by another query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page of rows ordered by vehName, filtered by search, and excluding mAction 3. An
     * empty result gives an empty list, never null.
     */
    @Override
    public List<VehicleEntity> getAll(final int limit, final int offset, final String search) {
        // search matches as a substring of vehName or licenseNo, case-insensitive for ASCII.
        // COALESCE turns a NULL licenseNo into '', so an empty search still matches every row with
        // a non-null vehName. Characters % and _ in search act as LIKE wildcards. Example: "ab"
        // matches "Cab 1" and a licenseNo of "XAB-12".
        final String _sql = "Select * from VEHICLE where mAction != 3 and (vehName LIKE '%'||?||'%' OR COALESCE(licenseNo, '') LIKE '%'||?||'%') ORDER BY vehName ASC LIMIT ? OFFSET ?";
        // Four placeholders: search twice, then limit, then offset. The count passed here must
        // match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // The same search text is bound to both LIKE placeholders, so a row qualifies if either
        // field contains it.
        _statement.bindString(_argIndex, search);
        _argIndex = 2;
        _statement.bindString(_argIndex, search);
        _argIndex = 3;
        // Example: limit 20 with offset 40 returns rows 41 to 60 in vehName order. In SQLite a
        // negative limit means no limit.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 4;
        _statement.bindLong(_argIndex, offset);
        // Same blocking-read rule as vehicleExistsWithVIN. It must not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is presized to the row count, so no resizing happens while it fills.
            final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext reaches every row, including
            // the first. Each row is decoded exactly as in vehicleExistsWithVIN.
            while (_cursor.moveToNext()) {
                final VehicleEntity _item;
                final String _tmpVehId;
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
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
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final BigDecimal _tmpPurchasePrice;
                final double _tmp_4;
                // As in vehicleExistsWithVIN, a NULL purchasePrice becomes 0.0 here, not null.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Same rule as above: any non-zero stored value is true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Keep this argument order identical to the constructor and to the single-row
                // mapping above.
                _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Close the cursor, then return the statement to the pool. This runs even if mapping
            // throws partway through the page.
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Room DAO implementation that maps rows of the VEHICLE table onto VehicleEntity. Each query
   * method reads every column by name, so the column order produced by SELECT * does not matter.
   */

  /**
   * Returns one page of vehicles whose mAction is not 3 and whose vehActive is 1, matched against
   * searchedText and sorted by vehName.
   */
  @Override
  public List<VehicleEntity> getAllActive(int limit, int offset, String searchedText) {
    // searchedText is matched as a substring on both vehName and licenseNo, so it appears twice
    // among the placeholders. SQLite LIKE ignores case only for ASCII letters. A '%' or '_' inside
    // searchedText acts as a wildcard. An empty searchedText gives the pattern '%%', which matches
    // every non-null value. COALESCE turns a NULL licenseNo into '' so that its side of the OR is
    // false rather than NULL. ORDER BY is applied before LIMIT and OFFSET; with limit 20 and
    // offset 40 the page holds sorted rows 41 to 60.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||?||'%' OR COALESCE(licenseNo, '') LIKE '%'||?||'%') ORDER BY vehName ASC LIMIT ? OFFSET ?";
    // The argument count of 4 must equal the number of '?' placeholders in _sql. Adding a filter
    // means raising it and renumbering the binds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the placeholders from left to right. Indexes 1 and 2 take
    // the text and 3 and 4 take the paging values.
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 3;
    // limit and offset are widened from int to long for binding. A negative LIMIT in SQLite means
    // no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // Throws if called inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, rather than once per row.
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list is presized to the row count, so it does not grow while rows are added.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehicleId;
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        final List<DocumentVehicle> _tmpAdditionalDocument;
        final String _tmp;
        // Nullable columns are tested with isNull first. Otherwise getDouble and getInt would
        // return 0 for NULL, and a missing value could not be told apart from zero.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
        }
        // A NULL additionalDocuments column stays null and never reaches the converter. Only
        // non-null text is parsed into a list.
        if (_tmp == null) {
          _tmpAdditionalDocument = null;
        } else {
          _tmpAdditionalDocument = __vehicleConverters().toAdditionalDocument(_tmp);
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
        final BigDecimal _tmpFrontTyrePsi;
        // The boxed Double keeps NULL distinct from 0.0 until it is converted into a BigDecimal.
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
        // primaryMeter, vehId and vehName are read without an isNull check. getString itself
        // returns null for a NULL cell.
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
        // secondaryStatus, vehActive, mAction and providerType1 are read as plain ints, so a NULL
        // in any of them becomes 0.
        final int _tmpSecondaryStatus;
        _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecondaryStatus);
        final int _tmpVehicleActive;
        _tmpVehicleActive = _cursor.getInt(_cursorIndexOfVehActive);
        final String _tmpVehicleImgUrl;
        if (_cursor.isNull(_cursorIndexOfVehImg)) {
          _tmpVehicleImgUrl = null;
        } else {
          _tmpVehicleImgUrl = _cursor.getString(_cursorIndexOfVehImg);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehType);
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
        // year is boxed so that a NULL year stays null instead of becoming 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final BigDecimal _tmpPurchasePrice;
        // purchasePrice has no isNull check. A NULL here reads as 0.0 and reaches the converter as
        // zero.
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType_1;
        _tmpProviderType_1 = _cursor.getInt(_cursorIndexOfProviderType1);
        // The boolean is stored as an integer. Any nonzero value counts as true, so 1 and 2 both
        // map to true.
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // syncStatus is passed to the converter without a null check, so the converter receives
        // whatever text the column holds.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // Arguments are positional and must follow the VehicleEntity constructor order exactly.
        // Most of them are Strings, so swapping two of them still compiles but silently puts
        // values in the wrong fields.
        _item = new VehicleEntity(_tmpVehicleId,_tmpOrgId,_tmpVehicleName,_tmpAdditionalDocument,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehicleActive,_tmpVehicleImgUrl,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpAction,_tmpPurchasePrice,_tmpProviderType_1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in the finally block, so both happen even
      // when mapping a row throws.
      _cursor.close();
      // Releasing returns the statement to Room's shared pool. It must not be used after this
      // call.
      _statement.release();
    }
  }

  /**
   * Runs the same SQL, bindings and row mapping as getAllActive. For identical arguments both
   * methods return identical pages.
   */
  @Override
  public List<VehicleEntity> getAllActiveAndActiveOOS(int limit, int offset,
      String searchedText) {
    // The filters are identical to getAllActive: mAction != 3, vehActive = 1, and a substring
    // match on vehName or licenseNo. Any change here does not carry over to the other method.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||?||'%' OR COALESCE(licenseNo, '') LIKE '%'||?||'%') ORDER BY vehName ASC LIMIT ? OFFSET ?";
    // Four placeholders: searchedText twice, then limit, then offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // Must run outside any suspending transaction, the same as getAllActive.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so a schema change that renames a column has to be
      // matched here.
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The capacity equals the number of rows on this page, which is at most limit.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehicleId;
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        final List<DocumentVehicle> _tmpAdditionalDocument;
        final String _tmp;
        // additionalDocuments is parsed only when the column is non-null. A NULL stays null rather
        // than becoming an empty list.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
        }
        if (_tmp == null) {
          _tmpAdditionalDocument = null;
        } else {
          _tmpAdditionalDocument = __vehicleConverters().toAdditionalDocument(_tmp);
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
        final BigDecimal _tmpFrontTyrePsi;
        // As with the other BigDecimal columns, a NULL stays null and only real values go through
        // the double-based converter.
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
        // primaryMeter is read without an isNull check, so a NULL reaches the entity as null.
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
        final int _tmpVehicleActive;
        _tmpVehicleActive = _cursor.getInt(_cursorIndexOfVehActive);
        final String _tmpVehicleImgUrl;
        if (_cursor.isNull(_cursorIndexOfVehImg)) {
          _tmpVehicleImgUrl = null;
        } else {
          _tmpVehicleImgUrl = _cursor.getString(_cursorIndexOfVehImg);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehType);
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
        // A NULL year yields null, not 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        // A NULL purchasePrice becomes 0.0 before conversion.
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType_1;
        _tmpProviderType_1 = _cursor.getInt(_cursorIndexOfProviderType1);
        // Only 0 maps to false.
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // The argument order must match the VehicleEntity constructor and the getAllActive
        // mapping.
        _item = new VehicleEntity(_tmpVehicleId,_tmpOrgId,_tmpVehicleName,_tmpAdditionalDocument,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehicleActive,_tmpVehicleImgUrl,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpAction,_tmpPurchasePrice,_tmpProviderType_1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the statement pool intact even when a row fails to
      // map.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads VEHICLE rows into VehicleEntity objects for VehicleDAO. It turns nullable columns into
   * nulls and converts stored numbers and strings back into BigDecimal, document lists and
   * SyncStatus.
   */

  // Returns one page of vehicles that are not excluded by mAction, match the search and fall in at
  // least one requested status slice. Results are sorted by vehName and cut by limit and offset.
  @Override
  public List<VehicleEntity> getAllByStatus(final int limit, final int offset, final String search,
      final List<Integer> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        Select * from VEHICLE ");
    _stringBuilder.append("\n");
    // The same search text is bound twice, once for vehName and once for licenseNo. A row matches
    // if either one contains it. It is a LIKE pattern, so % and _ typed into the search act as
    // wildcards, and SQLite compares ASCII letters without regard to case.
    _stringBuilder.append("        where mAction != 3 AND (vehName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') AND (");
    _stringBuilder.append("\n");
    // Each status code picks one slice of the table. 0 is vehActive = 1 with secondaryStatus = 0,
    // 1 is vehActive = 0, and 2 is vehActive = 1 with secondaryStatus = 1. A row is kept when any
    // requested slice matches it, and codes other than 0, 1 and 2 match nothing.
    _stringBuilder.append("            (0 IN (");
    final int _inputSize = statuses.size();
    // With an empty status list this writes "IN ()". SQLite treats that as false, so every branch
    // fails and no rows are returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (1 IN (");
    final int _inputSize_1 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND vehActive = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (2 IN (");
    final int _inputSize_2 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    // Paging depends on this ordering. Rows that share a vehName have no fixed order among
    // themselves, so such ties may move between pages.
    _stringBuilder.append("        ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The status list fills three IN clauses, so it is bound three times. With statuses [0, 2]
    // this gives 2 + 2 + 2 + 2 + 2 = 10 arguments: search at 1 and 2, the three status copies at
    // 3–4, 5–6 and 7–8, limit at 9 and offset at 10.
    final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    for (Integer _item : statuses) {
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    // Each status copy starts 2 + n * k, where k is the copy already bound. Placeholder positions
    // must follow the order they appear in the SQL text, so reordering the clauses means changing
    // these offsets too.
    _argIndex = 3 + _inputSize;
    for (Integer _item_1 : statuses) {
      _statement.bindLong(_argIndex, _item_1.intValue());
      _argIndex++;
    }
    _argIndex = 3 + _inputSize + _inputSize;
    for (Integer _item_2 : statuses) {
      _statement.bindLong(_argIndex, _item_2.intValue());
      _argIndex++;
    }
    // Limit and offset come after all three status copies. For n statuses they land at 3 + 3n and
    // 4 + 3n.
    _argIndex = 3 + _inputSize + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize + _inputSize + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    // Room does not allow this blocking query while a suspending transaction is active on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and the null gives no cancellation signal.
    // The query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that reads the cursor sits inside this try so the finally block always runs.
    try {
      // Throws if the SELECT * result lacks a column the entity needs. A table without one of
      // these columns fails here before any row is read.
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // getCount is only used to size the list. The loop still stops when moveToNext reports no
      // more rows.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpVehId;
        // vehId, orgId, vehName, primaryMeter and the int columns below are read with no isNull
        // check. The entity takes them as non-null values.
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final String _tmp;
        // Nullable columns are checked with isNull first, because getString and getDouble cannot
        // tell a NULL apart from a value.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        // The converter only ever sees a non-null string. A NULL column stays a null list rather
        // than an empty one.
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
        // PSI and odometer values are stored as REAL. They pass through a double before becoming
        // BigDecimal, so they keep only double precision, and 0.1 arrives as the nearest double to
        // 0.1.
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        final BigDecimal _tmpFrontTyrePsi;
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
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
        }
        final BigDecimal _tmpRearTyrePsi;
        if (_tmp_2 == null) {
          _tmpRearTyrePsi = null;
        } else {
          _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        }
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        final BigDecimal _tmpStartingOdo;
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
        // year is the only nullable integer. It is boxed so that a missing year stays null instead
        // of becoming 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        // purchasePrice has no null check. It is read as a primitive double and always converted
        // to a BigDecimal.
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final BigDecimal _tmpPurchasePrice;
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero stored value counts as true, not only 1.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // syncStatus is stored as text. The converter maps that text back to a SyncStatus.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // The arguments are positional and must follow VehicleEntity's constructor order exactly.
        // Several neighbouring String parameters would accept a swap without any type error.
        _result.add(new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of vehicles that are not excluded by mAction, match the search and have a
  // vehId in ids. Results are sorted by vehName and cut by limit and offset.
  @Override
  public List<VehicleEntity> getAll(final int limit, final int offset, final String search,
      final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows whose mAction is 3 are never returned. The search and id filter apply to the remaining
    // rows, and those filters are combined with AND.
    _stringBuilder.append("Select * from VEHICLE where mAction != 3 and (vehName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') and vehId in (");
    // Each id takes its own bound parameter, and SQLite caps the number of parameters per
    // statement. A very large ids list can therefore fail to prepare.
    final int _inputSize = ids.size();
    // An empty ids list writes "IN ()", which SQLite treats as false, so the call returns no rows.
    // Repeated ids are harmless because IN only tests membership.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two search bindings, one per id, then limit and offset. With three ids this is 2 + 3 + 2 = 7
    // arguments, with limit at 6 and offset at 7.
    final int _argCount = 2 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final String _tmp;
        // The row reading here matches getAllByStatus field for field. A change to the entity has
        // to be made in both methods.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        final List<DocumentVehicle> _tmpAdditionalDocuments;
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
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        final BigDecimal _tmpFrontTyrePsi;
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
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
        }
        final BigDecimal _tmpRearTyrePsi;
        if (_tmp_2 == null) {
          _tmpRearTyrePsi = null;
        } else {
          _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        }
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        final BigDecimal _tmpStartingOdo;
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
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final BigDecimal _tmpPurchasePrice;
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // The arguments are positional and must follow VehicleEntity's constructor order exactly.
        // Several neighbouring String parameters would accept a swap without any type error.
        _result.add(new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<VehicleEntity> getAllActive(int limit, int offset, String searchText, List<String> filteredVehicleIds) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Only rows with vehActive = 1 and an mAction other than 3 are returned.
        stringBuilder.append("Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||");
        stringBuilder.append("?");
        // COALESCE turns a NULL licenseNo into '' so this side of the OR gives true or false
        // rather than NULL. With an empty searchText the pattern is '%%', and every row passes the
        // search part.
        stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
        stringBuilder.append("?");
        // Rows must also have their vehId in filteredVehicleIds. With an empty list there is
        // nothing for vehId to match, so no rows come back. Each id adds one bound parameter, so a
        // very long list can exceed SQLite's limit on parameters.
        stringBuilder.append("||'%') and vehId in (");
        final int _inputSize = filteredVehicleIds.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        // Paging depends on this order. SQLite treats a negative LIMIT as no limit, while OFFSET
        // still skips that many rows.
        stringBuilder.append(") ORDER BY vehName ASC LIMIT ");
        stringBuilder.append("?");
        stringBuilder.append(" OFFSET ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // One slot for each search marker, one for each vehicle id, then LIMIT and OFFSET. With
        // three ids that is 1 + 1 + 3 + 1 + 1 = 7. This count must equal the number of ? markers
        // in _sql, so any edit to the SQL text must also change it.
        final int _argCount = 1 + 1 + _inputSize + 1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The same searchText fills both LIKE patterns, so one term can match either the name or
        // the licence number. A % or _ inside searchText acts as a LIKE wildcard. SQLite's LIKE
        // ignores case for ASCII letters by default.
        _statement.bindString(_argIndex, searchText);
        _argIndex = 2;
        _statement.bindString(_argIndex, searchText);
        _argIndex = 3;
        // Ids are bound in list order, starting at slot 3. A duplicate id only binds the same
        // value twice; IN still matches each row at most once, so it does not duplicate rows.
        for (String _item : filteredVehicleIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        // Bind indices are 1-based and are worked out again from _inputSize rather than taken from
        // the loop, so LIMIT always follows the last id. With three ids, the ids sit at 3, 4 and
        // 5, LIMIT at 6 and OFFSET at 7.
        _argIndex = 1 + 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 1 + 1 + _inputSize + 1 + 1;
        _statement.bindLong(_argIndex, offset);
        // Room throws here if a suspending transaction is open, because this blocking query must
        // not run inside one.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the mapping does not depend
            // on the column order that SELECT * returns.
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Sized to the row count up front so the list does not grow while it is filled.
            final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleEntity _item_1;
                final String _tmpVehId;
                // vehId, orgId, vehName, primaryMeter and the int columns further down are read
                // without an isNull check. On an Android cursor a NULL in these columns comes back
                // as null from getString and as 0 from getInt, getLong and getDouble.
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                // The converter is only called for non-NULL text, so a NULL column gives a null
                // list rather than whatever the converter would make of null.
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
                final BigDecimal _tmpFrontTyrePsi;
                // A boxed Double keeps NULL apart from a real 0.0, which getDouble alone would
                // return for NULL. The rear tyre pressure and the starting odometer below follow
                // the same pattern.
                final Double _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
                }
                if (_tmp_1 == null) {
                    _tmpFrontTyrePsi = null;
                } else {
                    // The value passes through a double, so the BigDecimal carries no more
                    // precision than the REAL stored in the column.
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
                // Boxed so that a NULL year stays null instead of becoming 0.
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final double _tmp_4;
                // There is no isNull check here, so a NULL purchasePrice is read as 0.0 and passed
                // to fromDouble as zero.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                final BigDecimal _tmpPurchasePrice;
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Any nonzero stored value counts as true, not only 1.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                // Passed to the converter even when the column is NULL; in that case getString
                // returns null.
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Arguments are positional and must follow the parameter order of the
                // VehicleEntity constructor exactly. Swapping two of the many String fields would
                // still compile and would put data in the wrong field.
                _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed on every path, including when a converter throws partway
            // through the rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VehicleEntity> getAllActiveAndActiveOOS(int limit, int offset, String searchText, List<String> filteredVehicleIds) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||");
        stringBuilder.append("?");
        stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
        stringBuilder.append("?");
        stringBuilder.append("||'%') and vehId in (");
        final int _inputSize = filteredVehicleIds.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") ORDER BY vehName ASC LIMIT ");
        stringBuilder.append("?");
        stringBuilder.append(" OFFSET ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // Two search slots, then the ids, then LIMIT and OFFSET. The total must match the ?
        // markers in _sql.
        final int _argCount = 1 + 1 + _inputSize + 1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Both LIKE patterns receive the same searchText.
        _statement.bindString(_argIndex, searchText);
        _argIndex = 2;
        _statement.bindString(_argIndex, searchText);
        _argIndex = 3;
        for (String _item : filteredVehicleIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        // LIMIT follows the last id. With no ids it sits at slot 3 and OFFSET at slot 4.
        _argIndex = 1 + 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 1 + 1 + _inputSize + 1 + 1;
        _statement.bindLong(_argIndex, offset);
        // Room throws here if a suspending transaction is open on this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleEntity _item_1;
                final String _tmpVehId;
                // Non-null columns are read directly; a NULL would come back as null or 0 rather
                // than failing.
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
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
                final BigDecimal _tmpFrontTyrePsi;
                final Double _tmp_1;
                // NULL stays null here instead of collapsing to 0.0.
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
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final double _tmp_4;
                // A NULL purchasePrice reaches fromDouble as 0.0.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                final BigDecimal _tmpPurchasePrice;
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Argument order must match the VehicleEntity constructor.
                _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is never left open.
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Reads rows of the VEHICLE table into VehicleEntity objects. Every cursor and pooled statement
   * opened here is closed or released in a finally block.
   */

  /**
   * Returns one page of vehicles, ordered by name, whose name or license number contains
   * searchText, whose vehId is in ids, and whose state matches any code in statuses. Rows with
   * mAction 3 are always left out. Runs synchronously on the calling thread.
   */
  @Override
  public List<VehicleEntity> getAllByStatus(final int limit, final int offset, final String searchText,
      final List<String> ids, final List<Integer> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        Select * from VEHICLE ");
    _stringBuilder.append("\n");
    // searchText goes into LIKE with the % wildcards added on both sides. SQLite's LIKE ignores
    // case for ASCII letters, and any % or _ in searchText also acts as a wildcard. COALESCE makes
    // a null licenseNo compare as an empty string instead of NULL.
    _stringBuilder.append("        where mAction != 3 AND (vehName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') AND vehId in (");
    // The number of placeholders has to match the list length, so the SQL text depends on the
    // sizes of ids and statuses.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (");
    _stringBuilder.append("\n");
    // Status codes are combined with OR. Code 0 selects active rows with secondaryStatus 0, code 1
    // selects inactive rows, and code 2 selects active rows with secondaryStatus 1. For example,
    // [0, 2] returns every active vehicle.
    _stringBuilder.append("            (0 IN (");
    final int _inputSize_1 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (1 IN (");
    final int _inputSize_2 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND vehActive = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (2 IN (");
    final int _inputSize_3 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The 4 counts the two search bindings plus limit and offset. With 2 ids and 3 statuses this
    // is 4 + 2 + 3 + 3 + 3 = 15.
    final int _argCount = 4 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // searchText is bound twice because the name test and the license test each have their own
    // placeholder.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 3;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The status list is bound once for each of the three status groups.
    _argIndex = 3 + _inputSize;
    for (int _item_1 : statuses) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // Each start index skips everything bound before it. With 2 ids and 3 statuses, the ids take 3
    // to 4 and the three status groups take 5 to 7, 8 to 10 and 11 to 13.
    _argIndex = 3 + _inputSize + _inputSize_1;
    for (int _item_2 : statuses) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : statuses) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex++;
    }
    // limit and offset go last, in the order the SQL uses them. In the example above they are 14
    // and 15.
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + 1;
    _statement.bindLong(_argIndex, offset);
    // This query blocks, so it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws here
      // rather than giving wrong data later.
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      // The providerType field is read from the column named providerType1.
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list capacity is taken from the cursor's row count.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item_4;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // Nullable columns are checked with isNull first, because getInt and getDouble return 0
        // for SQL NULL. A null would otherwise turn into a zero value.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        if (_tmp == null) {
          _tmpAdditionalDocuments = null;
        } else {
          // additionalDocuments is stored as a single string and turned into a list only when it
          // is not null.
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
        final Double _tmpFrontTyrePsi;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmpFrontTyrePsi = null;
        } else {
          _tmpFrontTyrePsi = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        // Tyre pressure is stored as a REAL, so the BigDecimal made here carries only double
        // precision.
        final BigDecimal _tmpFrontTyrePsi_1;
        if (_tmpFrontTyrePsi == null) {
          _tmpFrontTyrePsi_1 = null;
        } else {
          _tmpFrontTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpFrontTyrePsi);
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
        // primaryMeter, the status ints, mAction, purchasePrice, providerType, currentActiveVeh
        // and syncStatus are read without a null check. A NULL in a numeric one of these comes out
        // as 0.
        _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
        final String _tmpRearTyreInfo;
        if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
          _tmpRearTyreInfo = null;
        } else {
          _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
        }
        final Double _tmpRearTyrePsi;
        if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
          _tmpRearTyrePsi = null;
        } else {
          _tmpRearTyrePsi = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
        }
        final BigDecimal _tmpRearTyrePsi_1;
        if (_tmpRearTyrePsi == null) {
          _tmpRearTyrePsi_1 = null;
        } else {
          _tmpRearTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpRearTyrePsi);
        }
        final Double _tmpStartingOdo;
        if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
          _tmpStartingOdo = null;
        } else {
          _tmpStartingOdo = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        final BigDecimal _tmpStartingOdo_1;
        if (_tmpStartingOdo == null) {
          _tmpStartingOdo_1 = null;
        } else {
          _tmpStartingOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpStartingOdo);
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
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        // purchasePrice has no null branch, so it always reaches the converter, as 0.0 when the
        // column is NULL.
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final int _tmpProviderType;
        _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // The boolean is stored as an integer, and any nonzero value means true.
        _tmpCurrentActiveVeh = _tmp_2 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
        // syncStatus is stored as text and mapped back to the enum by the converter.
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
        _item_4 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi_1,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi_1,_tmpStartingOdo_1,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item_4);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending variant that returns the vehId of every row. Unlike getAllByStatus, it applies no
   * mAction or status filter.
   */
  @Override
  public Object getAll(final Continuation<? super List<String>> $completion) {
    final String _sql = "Select vehId from VEHICLE";
    final int _argCount = 0;
    // The statement is acquired on the caller's side but released only inside the callable, after
    // the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs outside a transaction. The signal lets coroutine cancellation
    // abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // vehId is the only column selected, so index 0 is used directly.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The static accessors that the methods above call on the class, each one handing on to
  // the field or method that it names.
  static BigDecimalRoomTypeConverter getBigDecimalConverter(VehicleDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  static StringToSyncStatusConverter getStringToSyncStatusConverter(VehicleDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  static VehicleConverters getVehicleConverters(VehicleDAO_Impl dao) {
    return dao.__vehicleConverters();
  }
}
