package ixdavel.andriod.lanteza.core.data.inspection;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;

  // These converters are not created here and stay null until assigned.
  private UserConverters __userConverters;

  private VehicleConverters __vehicleConverters;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final EntityInsertionAdapter<InspectionDetailEntity> __insertionAdapterOfInspectionDetailEntity;

  private final EntityInsertionAdapter<DalvoVoEntity> __insertionAdapterOfDalvoVoEntity;

  private final EntityInsertionAdapter<ixdavel.andriod.lanteza.core.data.inspection.InspectionTaskEntity> __insertionAdapterOfInspectionTaskEntity;

  private final EntityInsertionAdapter<InspectionScheduleEntity> __insertionAdapterOfInspectionScheduleEntity;

  // Update adapters match rows by primary key; an entity whose key is not in the table changes
  // nothing.
  private final EntityDeletionOrUpdateAdapter<InspectionDetailEntity> __updateAdapterOfInspectionDetailEntity;

  private final EntityDeletionOrUpdateAdapter<ixdavel.andriod.lanteza.core.data.inspection.InspectionTaskEntity> __updateAdapterOfInspectionTaskEntity;

  private final EntityDeletionOrUpdateAdapter<DalvoVoEntity> __updateAdapterOfDalvoVoEntity;

  private final EntityDeletionOrUpdateAdapter<InspectionScheduleEntity> __updateAdapterOfInspectionScheduleEntity;

  private final EntityDeletionOrUpdateAdapter<RenviToEntity> __updateAdapterOfRenviToEntity;

  // Each shared statement is compiled once and reused; an overlapping call gets its own statement
  // rather than the busy one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleForForm;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle;

  // Upsert tries an insert first and, on a unique-key conflict, updates the existing submission
  // row instead, so re-saving a submission never fails on a duplicate key.
  private final EntityUpsertionAdapter<RenviToEntity> __upsertionAdapterOfRenviToEntity;

}
