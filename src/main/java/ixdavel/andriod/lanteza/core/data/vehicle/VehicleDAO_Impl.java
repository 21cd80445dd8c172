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

/*
 * Room implementation of VehicleDAO. The constructor builds the statements and adapters
 * that write and update vehicle rows.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
  private final RoomDatabase __db;

  private VehicleConverters __vehicleConverters;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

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
}
