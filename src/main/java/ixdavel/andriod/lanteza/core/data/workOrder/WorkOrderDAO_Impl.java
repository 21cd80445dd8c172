/*
 * Reads and writes work orders and their pauses in SQLite through Room, turning rows into
 * WorkOrderEntity and WOPauseEntity objects and back again. Writes go through adapters and shared
 * statements built once in the constructor, each binding entity fields to fixed placeholder
 * positions, while reads build their SQL, bind arguments in placeholder order and copy cursor
 * columns into constructor arguments. The richer reads return a work order together with its
 * pauses, creator, technician, issues, vehicle, organisation and service task details. They walk
 * the main cursor twice: a first pass collects every related key into maps, the private fetch
 * methods fill those maps with one IN query per relation, and a second pass assembles each result
 * from the filled maps. Most reads leave out rows whose mAction is 3, and deleteRecordsForVehicle
 * sets that value instead of removing rows.
 */
package ixdavel.andriod.lanteza.core.data.workOrder;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomFieldConverter;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLogConverters;
import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity;
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.domain.service.model.PartInfoRef;
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartRef;
import java.util.Arrays;
import kotlin.Unit;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements WorkOrderDAO over a single RoomDatabase. Its state is the database handle, four write
 * adapters, two shared statements and six converter references; none of it changes after
 * construction except the four converter fields that are filled the first time their getter runs.
 */
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
    /**
     * Stays null until __vehicleConverters() first runs, which happens only when a vehicle row
     * with a non-null additionalDocuments column is decoded; read it through that getter, never
     * directly, or the first use may see null.
     */
    private VehicleConverters __vehicleConverters;

    /**
     * Filled on first use by __workOrderLogConverters(); the adapters use it to turn a work
     * order's log list into text when binding, and the read paths use it to turn stored log text
     * back into a list.
     */
    private WorkOrderLogConverters __workOrderLogConverters;

    /**
     * Filled on first use by __customFieldConverter(), which is only reached when a parts batch
     * row has a non-null customFields column, so many loads never touch it.
     */
    private CustomFieldConverter __customFieldConverter;



    /**
     * Filled on first use by __userConverters(); it serialises and parses the image name lists,
     * assistant technician lists, group id lists, licence info and user document lists handled in
     * this class.
     */
    private UserConverters __userConverters;



    /**
     * Built with the DAO rather than taken from the database, so every read and write of a
     * syncStatus column in this class goes through this one instance; sync statuses are stored as
     * text and converted on each bind and read.
     */
    private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

    /**
     * Built with the DAO; BigDecimal values such as odo, tax, discount, costs and quantities are
     * stored as REAL, so this instance turns them into doubles when binding and back into
     * BigDecimal when reading.
     */
    private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

    /**
     * The database every query, transaction, shared statement and converter lookup in this class
     * goes through; the static accessors near the end hand this same object to the anonymous
     * callables.
     */
    private final RoomDatabase __db;

    /**
     * Backs update(); its UPDATE OR REPLACE statement rewrites all 31 columns of the row whose
     * woId matches the entity's woId.
     */
    private final EntityDeletionOrUpdateAdapter<WorkOrderEntity> __updateAdapterOfWorkOrderEntity;

    /**
     * Backs insertPause(); an INSERT OR REPLACE of all ten WO_PAUSE columns.
     */
    private final EntityInsertionAdapter<WOPauseEntity> __insertionAdapterOfWOPauseEntity;

    /**
     * Backs updatePause(); rewrites all ten WO_PAUSE columns of the row whose pauseId matches the
     * entity's pauseId.
     */
    private final EntityDeletionOrUpdateAdapter<WOPauseEntity> __updateAdapterOfWOPauseEntity;

    /**
     * Backs insert(); pairs a plain INSERT with a plain UPDATE so an existing work order is
     * updated instead of failing.
     */
    private final EntityUpsertionAdapter<WorkOrderEntity> __upsertionAdapterOfWorkOrderEntity;

    /**
     * Backs deleteRecordsForVehicle(); one compiled statement reused across calls through acquire
     * and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

    /**
     * Backs updateSyncStatus(); one compiled statement reused across calls through acquire and
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

    /**
     * Builds every adapter and shared statement once, before any method can run; each holds its
     * SQL text and a bind routine, and the bind routines reach the converters through the static
     * accessors at the end of the class.
     */
    public WorkOrderDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The bind routine below must follow the column list exactly: position 1 is pauseId
        // through position 10 syncStatus. OR REPLACE means an insert that clashes with an existing
        // row on a unique key removes that row and stores the new one, so inserting the same pause
        // twice leaves one row.
        this.__insertionAdapterOfWOPauseEntity = new EntityInsertionAdapter<WOPauseEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `WO_PAUSE` (`pauseId`,`woId`,`orgId`,`vehId`,`startTime`,`reason`,`endTime`,`pauseTime`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WOPauseEntity entity) {
                // pauseId, woId, vehId and reason are bound with bindString and no null check, so
                // those getters must return non-null text; Android's bindString rejects a null
                // value with an exception.
                statement.bindString(1, entity.getPauseId());
                statement.bindString(2, entity.getWoId());
                statement.bindLong(3, entity.getOrgId());
                statement.bindString(4, entity.getVehId());
                // startTime, endTime, pauseTime and mAction are primitive longs or ints on the
                // entity, so they are bound directly and can never store NULL.
                statement.bindLong(5, entity.getStartTime());
                statement.bindString(6, entity.getReason());
                statement.bindLong(7, entity.getEndTime());
                statement.bindLong(8, entity.getPauseTime());
                statement.bindLong(9, entity.getMAction());
                // The sync status enum is stored as the text the shared converter produces, at the
                // last of the ten positions.
                statement.bindString(10, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        };
        // Eleven placeholders: ten for the SET list and one for the WHERE pauseId. Because SET and
        // WHERE both take the entity's pauseId, a pause cannot be given a new pauseId through this
        // adapter. A pause with no matching row changes nothing and is not inserted.
        this.__updateAdapterOfWOPauseEntity = new EntityDeletionOrUpdateAdapter<WOPauseEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `WO_PAUSE` SET `pauseId` = ?,`woId` = ?,`orgId` = ?,`vehId` = ?,`startTime` = ?,`reason` = ?,`endTime` = ?,`pauseTime` = ?,`mAction` = ?,`syncStatus` = ? WHERE `pauseId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WOPauseEntity entity) {
                statement.bindString(1, entity.getPauseId());
                statement.bindString(2, entity.getWoId());
                statement.bindLong(3, entity.getOrgId());
                statement.bindString(4, entity.getVehId());
                statement.bindLong(5, entity.getStartTime());
                statement.bindString(6, entity.getReason());
                statement.bindLong(7, entity.getEndTime());
                statement.bindLong(8, entity.getPauseTime());
                statement.bindLong(9, entity.getMAction());
                statement.bindString(10, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // Position 11 repeats the pauseId so the WHERE clause picks the row to rewrite.
                statement.bindString(11, entity.getPauseId());
            }
        };
        // 32 placeholders: the 31 SET columns in entity order and then woId again for the WHERE
        // clause. OR REPLACE lets SQLite remove another row that the new values would clash with
        // on a unique key instead of failing the update.
        this.__updateAdapterOfWorkOrderEntity = new EntityDeletionOrUpdateAdapter<WorkOrderEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `WORK_ORDERS` SET `woId` = ?,`orgId` = ?,`vehId` = ?,`woNumber` = ?,`poNumber` = ?,`invoiceNumber` = ?,`odo` = ?,`odoValidationDate` = ?,`status` = ?,`createDate` = ?,`createdBy` = ?,`technicianId` = ?,`dueSelection` = ?,`dueDate` = ?,`startDate` = ?,`endDate` = ?,`priority` = ?,`reminderInstructions` = ?,`reminderName` = ?,`serviceId` = ?,`tax` = ?,`discount` = ?,`totalTime` = ?,`type` = ?,`woImgName` = ?,`comments` = ?,`mAction` = ?,`workOrderLogs` = ?,`assistantTechnician` = ?,`sendEmail` = ?,`syncStatus` = ? WHERE `woId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WorkOrderEntity entity) {
                // woId, vehId, woNumber and createdBy are bound with no null check, so the entity
                // must hold non-null text for them; the read paths likewise read these columns
                // without null checks.
                statement.bindString(1, entity.getWoId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getVehId());
                statement.bindString(4, entity.getWoNumber());
                // Nullable text columns take bindNull when the getter returns null, so the column
                // stores NULL rather than an empty string; the same pattern covers invoiceNumber,
                // technicianId, reminderInstructions, reminderName, serviceId and comments.
                if (entity.getPoNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPoNumber());
                }
                if (entity.getInvoiceNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getInvoiceNumber());
                }
                // odo is converted with no null check, unlike tax and discount, so getOdo must
                // never return null; the read paths likewise treat odo as always present.
                statement.bindDouble(7, WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getOdo()));
                // Dates, status, dueSelection, priority, totalTime and type are primitives on the
                // entity and are bound straight as longs.
                statement.bindLong(8, entity.getOdoValidationDate());
                statement.bindLong(9, entity.getStatus());
                statement.bindLong(10, entity.getCreateDate());
                statement.bindString(11, entity.getCreatedBy());
                if (entity.getTechnicianId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTechnicianId());
                }
                statement.bindLong(13, entity.getDueSelection());
                statement.bindLong(14, entity.getDueDate());
                statement.bindLong(15, entity.getStartDate());
                statement.bindLong(16, entity.getEndDate());
                statement.bindLong(17, entity.getPriority());
                if (entity.getReminderInstructions() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getReminderInstructions());
                }
                if (entity.getReminderName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getReminderName());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getServiceId());
                }
                // tax goes through a Double so null survives: a null tax binds NULL at position
                // 21, while a value is converted to a double and bound as REAL; discount follows
                // the same two steps at position 22.
                final Double _tmp;
                if (entity.getTax() == null) {
                    _tmp = null;
                } else {
                    _tmp = WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getTax());
                }
                if (_tmp == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, _tmp);
                }
                final Double _tmp_1;
                if (entity.getDiscount() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getDiscount());
                }
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindDouble(22, _tmp_1);
                }
                statement.bindLong(23, entity.getTotalTime());
                statement.bindLong(24, entity.getType());
                // The image name list is serialised with no null check on the list and its result
                // is bound with bindString, so both the list and the converter's output must be
                // non-null.
                statement.bindString(25, WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getWoImgName()));
                if (entity.getComments() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getComments());
                }
                statement.bindLong(27, entity.getMAction());
                // Here the converter's output, not the input list, is tested for null, so whether
                // a null log list ends up as NULL depends on what fromLog returns for it.
                final String _tmp_2 = WorkOrderDAO_Impl.__getWorkOrderLogConverters(WorkOrderDAO_Impl.this).fromLog(entity.getWorkOrderLogs());
                if (_tmp_2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_2);
                }
                // A null assistant technician list binds NULL without calling the converter; a
                // non-null list is serialised, and a null serialisation also binds NULL.
                final String _tmp_3;
                if (entity.getAssistantTechnician() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getAssistantTechnician());
                }
                if (_tmp_3 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_3);
                }
                // SQLite has no boolean type, so sendEmail is stored as 1 for true and 0 for
                // false; the readers turn any non-zero value back into true.
                final int _tmp_4;
                _tmp_4 = entity.getSendEmail() ? 1 : 0;
                statement.bindLong(30, _tmp_4);
                statement.bindString(31, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // Position 32 is the WHERE woId; the row is found by the entity's own woId, so
                // woId itself cannot be changed through this adapter.
                statement.bindString(32, entity.getWoId());
            }
        };
        // Marks every work order of one vehicle with mAction 3 instead of deleting it; the list,
        // count and recent queries filter that value out, so the rows drop out of those views
        // while staying in the table.
        this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Update WORK_ORDERS set mAction = 3 where vehId = ?";
                return _query;
            }
        };
        // Two placeholders: the sync status text first, then the woId of the single row to change.
        this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Update WORK_ORDERS set syncStatus = ? where woId = ?";
                return _query;
            }
        };
        // EntityUpsertionAdapter runs the INSERT first and, when it fails with a unique constraint
        // conflict, runs the UPDATE with the same entity, so insert() both creates and overwrites
        // work orders keyed by woId.
        this.__upsertionAdapterOfWorkOrderEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<WorkOrderEntity>(__db) {
            @Override
            protected String createQuery() {
                // Plain INSERT with no conflict clause on purpose: the conflict it raises on a
                // duplicate key is what sends the upsertion adapter to the UPDATE half.
                return "INSERT INTO `WORK_ORDERS` (`woId`,`orgId`,`vehId`,`woNumber`,`poNumber`,`invoiceNumber`,`odo`,`odoValidationDate`,`status`,`createDate`,`createdBy`,`technicianId`,`dueSelection`,`dueDate`,`startDate`,`endDate`,`priority`,`reminderInstructions`,`reminderName`,`serviceId`,`tax`,`discount`,`totalTime`,`type`,`woImgName`,`comments`,`mAction`,`workOrderLogs`,`assistantTechnician`,`sendEmail`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WorkOrderEntity entity) {
                // This bind routine repeats the update adapter's first 31 positions field for
                // field; a new WORK_ORDERS column has to be added to all three copies in the same
                // position.
                statement.bindString(1, entity.getWoId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getVehId());
                statement.bindString(4, entity.getWoNumber());
                if (entity.getPoNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPoNumber());
                }
                if (entity.getInvoiceNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getInvoiceNumber());
                }
                statement.bindDouble(7, WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getOdo()));
                statement.bindLong(8, entity.getOdoValidationDate());
                statement.bindLong(9, entity.getStatus());
                statement.bindLong(10, entity.getCreateDate());
                statement.bindString(11, entity.getCreatedBy());
                if (entity.getTechnicianId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTechnicianId());
                }
                statement.bindLong(13, entity.getDueSelection());
                statement.bindLong(14, entity.getDueDate());
                statement.bindLong(15, entity.getStartDate());
                statement.bindLong(16, entity.getEndDate());
                statement.bindLong(17, entity.getPriority());
                if (entity.getReminderInstructions() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getReminderInstructions());
                }
                if (entity.getReminderName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getReminderName());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getServiceId());
                }
                final Double _tmp;
                if (entity.getTax() == null) {
                    _tmp = null;
                } else {
                    _tmp = WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getTax());
                }
                if (_tmp == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, _tmp);
                }
                final Double _tmp_1;
                if (entity.getDiscount() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getDiscount());
                }
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindDouble(22, _tmp_1);
                }
                statement.bindLong(23, entity.getTotalTime());
                statement.bindLong(24, entity.getType());
                statement.bindString(25, WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getWoImgName()));
                if (entity.getComments() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getComments());
                }
                statement.bindLong(27, entity.getMAction());
                final String _tmp_2 = WorkOrderDAO_Impl.__getWorkOrderLogConverters(WorkOrderDAO_Impl.this).fromLog(entity.getWorkOrderLogs());
                if (_tmp_2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_2);
                }
                final String _tmp_3;
                if (entity.getAssistantTechnician() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getAssistantTechnician());
                }
                if (_tmp_3 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = entity.getSendEmail() ? 1 : 0;
                statement.bindLong(30, _tmp_4);
                // The insert stops at position 31 because, unlike the two UPDATE statements, it
                // has no WHERE clause.
                statement.bindString(31, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        }, new EntityDeletionOrUpdateAdapter<WorkOrderEntity>(__db) {
            // The UPDATE half has no OR REPLACE, unlike the adapter behind update(), so during an
            // upsert a clash on another unique key makes the update fail instead of removing the
            // other row.
            @Override
            protected String createQuery() {
                return "UPDATE `WORK_ORDERS` SET `woId` = ?,`orgId` = ?,`vehId` = ?,`woNumber` = ?,`poNumber` = ?,`invoiceNumber` = ?,`odo` = ?,`odoValidationDate` = ?,`status` = ?,`createDate` = ?,`createdBy` = ?,`technicianId` = ?,`dueSelection` = ?,`dueDate` = ?,`startDate` = ?,`endDate` = ?,`priority` = ?,`reminderInstructions` = ?,`reminderName` = ?,`serviceId` = ?,`tax` = ?,`discount` = ?,`totalTime` = ?,`type` = ?,`woImgName` = ?,`comments` = ?,`mAction` = ?,`workOrderLogs` = ?,`assistantTechnician` = ?,`sendEmail` = ?,`syncStatus` = ? WHERE `woId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WorkOrderEntity entity) {
                // Same binding as the insert half for positions 1 to 31; only the trailing WHERE
                // value differs.
                statement.bindString(1, entity.getWoId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getVehId());
                statement.bindString(4, entity.getWoNumber());
                if (entity.getPoNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPoNumber());
                }
                if (entity.getInvoiceNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getInvoiceNumber());
                }
                statement.bindDouble(7, WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getOdo()));
                statement.bindLong(8, entity.getOdoValidationDate());
                statement.bindLong(9, entity.getStatus());
                statement.bindLong(10, entity.getCreateDate());
                statement.bindString(11, entity.getCreatedBy());
                if (entity.getTechnicianId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTechnicianId());
                }
                statement.bindLong(13, entity.getDueSelection());
                statement.bindLong(14, entity.getDueDate());
                statement.bindLong(15, entity.getStartDate());
                statement.bindLong(16, entity.getEndDate());
                statement.bindLong(17, entity.getPriority());
                if (entity.getReminderInstructions() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getReminderInstructions());
                }
                if (entity.getReminderName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getReminderName());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getServiceId());
                }
                final Double _tmp;
                if (entity.getTax() == null) {
                    _tmp = null;
                } else {
                    _tmp = WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getTax());
                }
                if (_tmp == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, _tmp);
                }
                final Double _tmp_1;
                if (entity.getDiscount() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = WorkOrderDAO_Impl.__getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).toDouble(entity.getDiscount());
                }
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindDouble(22, _tmp_1);
                }
                statement.bindLong(23, entity.getTotalTime());
                statement.bindLong(24, entity.getType());
                statement.bindString(25, WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getWoImgName()));
                if (entity.getComments() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getComments());
                }
                statement.bindLong(27, entity.getMAction());
                final String _tmp_2 = WorkOrderDAO_Impl.__getWorkOrderLogConverters(WorkOrderDAO_Impl.this).fromLog(entity.getWorkOrderLogs());
                if (_tmp_2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_2);
                }
                final String _tmp_3;
                if (entity.getAssistantTechnician() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getAssistantTechnician());
                }
                if (_tmp_3 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = entity.getSendEmail() ? 1 : 0;
                statement.bindLong(30, _tmp_4);
                statement.bindString(31, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // Position 32 selects the existing row by woId, the key whose clash sent the
                // upsert here.
                statement.bindString(32, entity.getWoId());
            }
        });
    }

    // Lazily fetches the converter registered with the database.
    private synchronized CustomFieldConverter __customFieldConverter() {
        // The method is synchronized, so two threads decoding rows at the same time both see the
        // same instance, and the null test means the database is asked only once per DAO.
        if (__customFieldConverter == null) {
            __customFieldConverter = __db.getTypeConverter(CustomFieldConverter.class);
        }
        return __customFieldConverter;
    }


  /**
   * Fills the list stored under each work order id with the ISSUES rows whose workOrderId equals
   * that id. The map must already hold a list for every key, since rows are appended to existing
   * lists and none are created; a work order with no issues keeps the list it came with.
   */
  private void __fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(
      final ArrayMap<String, ArrayList<IssueEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns before building SQL, which also avoids sending an IN list with
    // nothing in it.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // MAX_BIND_PARAMETER_CNT is the most placeholders one statement may carry. The true flag is
    // passed in every fetch here whose map values are lists and false in those whose values are
    // single entities.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SQL gets one placeholder per key; for example three work order ids give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `issueId`,`issue`,`issueDesc`,`issueImgName`,`odo`,`orgId`,`reportedBy`,`reportedDate`,`closeDate`,`priority`,`status`,`source`,`comments`,`vehId`,`inspectionId`,`serviceId`,`workOrderId`,`faultCode`,`mAction`,`syncStatus` FROM `ISSUES` WHERE `workOrderId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the keys, so the argument count is just the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key set order; the order does not matter because rows are matched back to
    // lists by their workOrderId value, not by position.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is false here because this cursor is read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing when the column is missing, in which case
      // the method returns and every list stays as it was passed in.
      final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndex(_cursor, "workOrderId");
      if (_cursorIndexOfWorkOrderId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows whose workOrderId is NULL are skipped because they cannot belong to any key.
        if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
          continue;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfWorkOrderId);
        }
        // A null result means the row's key is not in the map, and the row is dropped.
        final ArrayList<IssueEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpIssueId;
          // Columns are read by fixed position following the SELECT list: 0 issueId through 19
          // syncStatus. Reordering that list without updating these indexes would read the wrong
          // fields.
          _tmpIssueId = _cursor.getString(0);
          final String _tmpIssue;
          if (_cursor.isNull(1)) {
            _tmpIssue = null;
          } else {
            _tmpIssue = _cursor.getString(1);
          }
          final String _tmpIssueDesc;
          if (_cursor.isNull(2)) {
            _tmpIssueDesc = null;
          } else {
            _tmpIssueDesc = _cursor.getString(2);
          }
          final List<String> _tmpIssueImgName;
          final String _tmp;
          // The stored image name text must convert to a non-null list; if the converter returns
          // null, the IllegalStateException below aborts the whole load, not just this issue.
          _tmp = _cursor.getString(3);
          final List<String> _tmp_1 = __userConverters().toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL '" + "java.util.List<java.lang.String>" + "', but it was NULL.");
          } else {
            _tmpIssueImgName = _tmp_1;
          }
          final BigDecimal _tmpOdo;
          final double _tmp_2;
          // odo is read as a double with no NULL check and converted to BigDecimal.
          _tmp_2 = _cursor.getDouble(4);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(5);
          final String _tmpReportedBy;
          _tmpReportedBy = _cursor.getString(6);
          final long _tmpReportedDate;
          _tmpReportedDate = _cursor.getLong(7);
          final Long _tmpCloseDate;
          // closeDate stays a nullable Long so an issue with no close date keeps null instead of
          // becoming 0.
          if (_cursor.isNull(8)) {
            _tmpCloseDate = null;
          } else {
            _tmpCloseDate = _cursor.getLong(8);
          }
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(9);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(10);
          final String _tmpSource;
          if (_cursor.isNull(11)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(11);
          }
          final String _tmpComments;
          if (_cursor.isNull(12)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(12);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(13);
          final String _tmpInspectionId;
          if (_cursor.isNull(14)) {
            _tmpInspectionId = null;
          } else {
            _tmpInspectionId = _cursor.getString(14);
          }
          final String _tmpServiceId;
          if (_cursor.isNull(15)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _cursor.getString(15);
          }
          final String _tmpWorkOrderId;
          if (_cursor.isNull(16)) {
            _tmpWorkOrderId = null;
          } else {
            _tmpWorkOrderId = _cursor.getString(16);
          }
          final String _tmpFaultCode;
          if (_cursor.isNull(17)) {
            _tmpFaultCode = null;
          } else {
            _tmpFaultCode = _cursor.getString(17);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(18);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(19);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
          // Issues are appended in cursor order; the query has no ORDER BY, so their order in each
          // list is whatever SQLite returns.
          _tmpRelation.add(new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus));
        }
      }
    } finally {
      // The cursor is closed here even when the method returns early because the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Replaces each null value in the LongSparseArray, keyed by orgId, with the ORGANISATION row of
   * that id. An orgId with no matching row keeps its null value, which callers pass on as a null
   * organisation.
   */
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // false because each key maps to a single entity rather than a list.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray offers no key set, so keys are walked by index with keyAt.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_cursorIndexOfOrgId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The orgId column is a long read with no NULL check, matching the LongSparseArray keys.
        _tmpKey = _cursor.getLong(_cursorIndexOfOrgId);
        // containsKey is used because every value is still the null placeholder, so a get could
        // not tell a present key from a missing one.
        boolean _isRelationCollectionInitialized = _map.containsKey(_tmpKey);
        if (_isRelationCollectionInitialized) {
          final long _tmpOrgId;
          // Fields come from fixed positions 0 to 22 in SELECT order; the orgId at position 0 is
          // the same value used as the key.
          _tmpOrgId = _cursor.getLong(0);
          final String _tmpOrgImg;
          if (_cursor.isNull(1)) {
            _tmpOrgImg = null;
          } else {
            _tmpOrgImg = _cursor.getString(1);
          }
          final String _tmpOrgName;
          // orgName, distance, volume, consumption, currency and country are read without NULL
          // checks, while the other text columns fall back to null.
          _tmpOrgName = _cursor.getString(2);
          final String _tmpProStatus;
          if (_cursor.isNull(3)) {
            _tmpProStatus = null;
          } else {
            _tmpProStatus = _cursor.getString(3);
          }
          final String _tmpAddress1;
          if (_cursor.isNull(4)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _cursor.getString(4);
          }
          final String _tmpAddress2;
          if (_cursor.isNull(5)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _cursor.getString(5);
          }
          final String _tmpDistance;
          _tmpDistance = _cursor.getString(6);
          final String _tmpVolume;
          _tmpVolume = _cursor.getString(7);
          final String _tmpConsumption;
          _tmpConsumption = _cursor.getString(8);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(9);
          final String _tmpFleetSize;
          if (_cursor.isNull(10)) {
            _tmpFleetSize = null;
          } else {
            _tmpFleetSize = _cursor.getString(10);
          }
          final Long _tmpAppExpires;
          if (_cursor.isNull(11)) {
            _tmpAppExpires = null;
          } else {
            _tmpAppExpires = _cursor.getLong(11);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(12)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(12);
          }
          final String _tmpComments;
          if (_cursor.isNull(13)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(13);
          }
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(14);
          final String _tmpDailyTimesheetReminderTime;
          if (_cursor.isNull(15)) {
            _tmpDailyTimesheetReminderTime = null;
          } else {
            _tmpDailyTimesheetReminderTime = _cursor.getString(15);
          }
          final Integer _tmpDailyTimesheetRequired;
          // The integer flag columns are kept as nullable Integer so NULL stays distinct from 0.
          if (_cursor.isNull(16)) {
            _tmpDailyTimesheetRequired = null;
          } else {
            _tmpDailyTimesheetRequired = _cursor.getInt(16);
          }
          final String _tmpEndingMileageReminderTime;
          if (_cursor.isNull(17)) {
            _tmpEndingMileageReminderTime = null;
          } else {
            _tmpEndingMileageReminderTime = _cursor.getString(17);
          }
          final String _tmpHourlyConsumption;
          if (_cursor.isNull(18)) {
            _tmpHourlyConsumption = null;
          } else {
            _tmpHourlyConsumption = _cursor.getString(18);
          }
          final Integer _tmpHourlyMachinesPresent;
          if (_cursor.isNull(19)) {
            _tmpHourlyMachinesPresent = null;
          } else {
            _tmpHourlyMachinesPresent = _cursor.getInt(19);
          }
          final Integer _tmpStartingEndingMileageRequired;
          if (_cursor.isNull(20)) {
            _tmpStartingEndingMileageRequired = null;
          } else {
            _tmpStartingEndingMileageRequired = _cursor.getInt(20);
          }
          final String _tmpStartingMileageReminderTime;
          if (_cursor.isNull(21)) {
            _tmpStartingMileageReminderTime = null;
          } else {
            _tmpStartingMileageReminderTime = _cursor.getString(21);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(22);
          final OrganisationEntity _item_1;
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          // put replaces the placeholder; if two rows shared an orgId the later one would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null value, keyed by partId, with the matching PARTS row. Parts that are not
   * found keep null, which later becomes a null part in PartInfoRef.
   */
  private void __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(
      final ArrayMap<String, PartsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // false because each key maps to one part rather than a list.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT ) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `partId`,`orgId`,`partName`,`partNumber`,`notes`,`image`,`barcode`,`categoryId`,`mAction`,`syncStatus` FROM `PARTS` WHERE `partId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndex(_cursor, "partId");
      if (_cursorIndexOfPartId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The partId key is read without a NULL check.
        _tmpKey = _cursor.getString(_cursorIndexOfPartId);
        // containsKey rather than get, because every value is still null until this loop puts the
        // entity.
        if (_map.containsKey(_tmpKey)) {
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpPartName;
          _tmpPartName = _cursor.getString(2);
          final String _tmpPartNumber;
          _tmpPartNumber = _cursor.getString(3);
          final String _tmpNotes;
          // notes, image, partName, partNumber and categoryId are read without NULL checks; only
          // barcode falls back to null.
          _tmpNotes = _cursor.getString(4);
          final String _tmpImage;
          _tmpImage = _cursor.getString(5);
          final String _tmpBarcode;
          if (_cursor.isNull(6)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _cursor.getString(6);
          }
          final String _tmpCategoryId;
          _tmpCategoryId = _cursor.getString(7);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(8);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(9);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          final PartsEntity _item_1;
          _item_1 = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
          // Overwrites the null placeholder with the built entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null value, keyed by partsBatchId, with the matching PARTS_BATCHES row. Batches
   * that are not found stay null and reach PartInfoRef as a null batch.
   */
  private void __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(
      final ArrayMap<String, PartsBatchEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT ) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `partsBatchId`,`batchId`,`partId`,`location`,`purchaseDate`,`vendor`,`storeRoom`,`rackNumber`,`availableQuantity`,`purchaseQuantity`,`purchaseCostPerUnit`,`purchaseTotalCost`,`discount`,`tax`,`customFields`,`comments`,`images`,`mAction`,`syncStatus` FROM `PARTS_BATCHES` WHERE `partsBatchId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfPartsBatchId = CursorUtil.getColumnIndex(_cursor, "partsBatchId");
      if (_cursorIndexOfPartsBatchId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The partsBatchId key is read without a NULL check and matched with containsKey, as in
        // the parts fetch.
        _tmpKey = _cursor.getString(_cursorIndexOfPartsBatchId);
        if (_map.containsKey(_tmpKey)) {
          final String _tmpPartsBatchId;
          _tmpPartsBatchId = _cursor.getString(0);
          final String _tmpBatchId;
          _tmpBatchId = _cursor.getString(1);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(2);
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(3);
          final long _tmpPurchaseDate;
          _tmpPurchaseDate = _cursor.getLong(4);
          final String _tmpVendor;
          _tmpVendor = _cursor.getString(5);
          final String _tmpStoreRoom;
          _tmpStoreRoom = _cursor.getString(6);
          final String _tmpRackNumber;
          _tmpRackNumber = _cursor.getString(7);
          final BigDecimal _tmpAvailableQuantity;
          final double _tmp;
          // Six money and quantity columns, from availableQuantity through tax, are each read as a
          // double and converted to BigDecimal with no NULL check.
          _tmp = _cursor.getDouble(8);
          _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpPurchaseQuantity;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(9);
          _tmpPurchaseQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpPurchaseCostPerUnit;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(10);
          _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpPurchaseTotalCost;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(11);
          _tmpPurchaseTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpDiscount;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(12);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final BigDecimal _tmpTax;
          final double _tmp_5;
          _tmp_5 = _cursor.getDouble(13);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          // customFields is a raw List: a NULL column gives null without calling any converter,
          // and otherwise the custom field converter is fetched, on first use only, and parses the
          // text.
          final List _tmpCustomFields;
          final String _tmp_6;
          if (_cursor.isNull(14)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(14);
          }
          _tmpCustomFields = _tmp_6 == null ? null : __customFieldConverter().toCustomField(_tmp_6);
          final String _tmpComments;
          _tmpComments = _cursor.getString(15);
          final List<String> _tmpImages;
          final String _tmp_7;
          // images must convert to a non-null list; a null result throws IllegalStateException and
          // aborts the load of every batch in this call.
          _tmp_7 = _cursor.getString(16);
          final List<String> _tmp_8 = __userConverters().toList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL '" + "java.util.List<java.lang.String>" + "', but it was NULL.");
          } else {
            _tmpImages = _tmp_8;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(17);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(18);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_9);
          final PartsBatchEntity _item_1;
          _item_1 = new PartsBatchEntity(_tmpPartsBatchId,_tmpBatchId,_tmpPartId,_tmpLocation,_tmpPurchaseDate,_tmpVendor,_tmpStoreRoom,_tmpRackNumber,_tmpAvailableQuantity,_tmpPurchaseQuantity,_tmpPurchaseCostPerUnit,_tmpPurchaseTotalCost,_tmpDiscount,_tmpTax,_tmpCustomFields,_tmpComments,_tmpImages,_tmpMAction,_tmpSyncStatus);
          // Overwrites the null placeholder; keys with no matching row keep null.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the list under each service task detail id with PartInfoRef objects, each pairing one
   * PARTS_CONSUMED_DETAILS row with its part and its batch. The parts and batches are loaded here
   * too, through the two fetches above, so one call resolves two levels.
   */
  private void __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(
      final ArrayMap<String, ArrayList<PartInfoRef>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pcId`,`serviceTaskDetailId`,`partId`,`partBatchId`,`quantityConsumed`,`mAction`,`syncStatus` FROM `PARTS_CONSUMED_DETAILS` WHERE `serviceTaskDetailId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is true here, as in every query in this class whose cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _cursorIndexOfServiceTaskDetailId = CursorUtil.getColumnIndex(_cursor, "serviceTaskDetailId");
      if (_cursorIndexOfServiceTaskDetailId == -1) {
        return;
      }
      // These two maps collect the part and batch keys of all consumed rows, so parts and batches
      // are each loaded with one query, whatever the number of rows.
      final ArrayMap<String, PartsEntity> _collectionPart = new ArrayMap<String, PartsEntity>();
      final ArrayMap<String, PartsBatchEntity> _collectionBatch = new ArrayMap<String, PartsBatchEntity>();
      // First pass collects the part and batch keys, second pass builds the rows
      while (_cursor.moveToNext()) {
        // partId (column 2) and partBatchId (column 3) are put with null values; repeated keys
        // collapse, so five consumed rows naming the same part produce one key and one PARTS
        // lookup.
        final String _tmpKey = _cursor.getString(2);
        _collectionPart.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(3);
        _collectionBatch.put(_tmpKey_1, null);
      }
      // Rewinding to -1 makes the next moveToNext land on the first row again for the second pass.
      _cursor.moveToPosition(-1);
      // Both nested fetches must run before the second pass, or every part and batch in the built
      // objects would still be null.
      __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(_collectionPart);
      __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(_collectionBatch);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        // The serviceTaskDetailId key is read without a NULL check; rows whose key is not in the
        // map are skipped by the null test below.
        _tmpKey_2 = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
        final ArrayList<PartInfoRef> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final PartInfoRef _item_1;
          final PartConsumedEntity _tmpPartConsumed;
          final String _tmpPcId;
          _tmpPcId = _cursor.getString(0);
          final String _tmpServiceTaskDetailId;
          _tmpServiceTaskDetailId = _cursor.getString(1);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(2);
          final String _tmpPartBatchId;
          _tmpPartBatchId = _cursor.getString(3);
          final BigDecimal _tmpQuantityConsumed;
          final double _tmp;
          _tmp = _cursor.getDouble(4);
          _tmpQuantityConsumed = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(5);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(6);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _tmpPartConsumed = new PartConsumedEntity(_tmpPcId,_tmpServiceTaskDetailId,_tmpPartId,_tmpPartBatchId,_tmpQuantityConsumed,_tmpMAction,_tmpSyncStatus);
          final PartsEntity _tmpParts;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(2);
          // The part and batch are looked up by the row's own ids; a part or batch that was not
          // found comes back null and is stored as null in the PartInfoRef.
          _tmpParts = _collectionPart.get(_tmpKey_3);
          final PartsBatchEntity _tmpPartsBatch;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(3);
          _tmpPartsBatch = _collectionBatch.get(_tmpKey_4);
          // Each PartInfoRef holds the consumed row, the part and the batch in that order, and is
          // appended to its task detail's list in cursor order.
          _item_1 = new PartInfoRef(_tmpPartConsumed,_tmpParts,_tmpPartsBatch);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the list under each work order id with ServicePartRef objects, each a
   * SERVICE_TASK_DETAILS row plus the parts consumed for it. It loads the consumed parts first,
   * which in turn loads parts and batches, so one call covers three levels.
   */
  private void __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(
      final ArrayMap<String, ArrayList<ServicePartRef>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `serviceTaskDetailId`,`serviceTaskId`,`serviceId`,`woId`,`partsCost`,`laborCost`,`totalCost`,`mAction`,`syncStatus` FROM `SERVICE_TASK_DETAILS` WHERE `woId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // True again because this cursor is also read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _cursorIndexOfWoId = CursorUtil.getColumnIndex(_cursor, "woId");
      if (_cursorIndexOfWoId == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<PartInfoRef>> _collectionPartInfoRefs = new ArrayMap<String, ArrayList<PartInfoRef>>();
      // First pass collects the task detail keys, second pass builds the rows
      while (_cursor.moveToNext()) {
        // Keys come from column 0, serviceTaskDetailId, and each new key gets an empty list, so a
        // task detail with no consumed parts ends with an empty list rather than null.
        final String _tmpKey = _cursor.getString(0);
        if (!_collectionPartInfoRefs.containsKey(_tmpKey)) {
          _collectionPartInfoRefs.put(_tmpKey, new ArrayList<PartInfoRef>());
        }
      }
      _cursor.moveToPosition(-1);
      // Runs before the second pass so that each task detail can be paired with its filled list.
      __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(_collectionPartInfoRefs);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // Task details with a NULL woId cannot belong to a work order and are skipped.
        if (_cursor.isNull(_cursorIndexOfWoId)) {
          continue;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfWoId);
        }
        final ArrayList<ServicePartRef> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ServicePartRef _item_1;
          final ServiceTaskDetailEntity _tmpServiceTaskDetail;
          final String _tmpServiceTaskDetailId;
          // Fields come from fixed positions 0 to 8 in SELECT order; serviceId and woId may be
          // NULL, while the three cost columns are read as doubles with no NULL check.
          _tmpServiceTaskDetailId = _cursor.getString(0);
          final String _tmpServiceTaskId;
          _tmpServiceTaskId = _cursor.getString(1);
          final String _tmpServiceId;
          if (_cursor.isNull(2)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _cursor.getString(2);
          }
          final String _tmpWoId;
          if (_cursor.isNull(3)) {
            _tmpWoId = null;
          } else {
            _tmpWoId = _cursor.getString(3);
          }
          final BigDecimal _tmpPartsCost;
          final double _tmp;
          _tmp = _cursor.getDouble(4);
          _tmpPartsCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpLaborCost;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(5);
          _tmpLaborCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(6);
          _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(8);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
          _tmpServiceTaskDetail = new ServiceTaskDetailEntity(_tmpServiceTaskDetailId,_tmpServiceTaskId,_tmpServiceId,_tmpWoId,_tmpPartsCost,_tmpLaborCost,_tmpTotalCost,_tmpMAction,_tmpSyncStatus);
          final ArrayList<PartInfoRef> _tmpLocalPartInfoRefs;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(0);
          // The list comes from the map built in the first pass, keyed by this row's
          // serviceTaskDetailId, so every kept row gets a list.
          _tmpLocalPartInfoRefs = _collectionPartInfoRefs.get(_tmpKey_2);
          _item_1 = new ServicePartRef(_tmpServiceTaskDetail,_tmpLocalPartInfoRefs);
          // The ServicePartRef is appended to the work order's list; the query has no ORDER BY, so
          // the order within it is the cursor's.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }


  /**
   * Fills the list under each work order id with that order's WO_PAUSE rows; it does not filter on
   * mAction, so pauses with any mAction value are included.
   */
  private void __fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(
      final ArrayMap<String, ArrayList<WOPauseEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size() > 999) {
      // true because every value in this map is a list of pauses.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pauseId`,`woId`,`orgId`,`vehId`,`startTime`,`reason`,`endTime`,`pauseTime`,`mAction`,`syncStatus` FROM `WO_PAUSE` WHERE `woId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The woId index is looked up by name only to confirm the column is present; the entity's
      // fields are then read by the fixed indexes below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "woId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes must match the SELECT order above: pauseId at 0 through syncStatus at
      // 9.
      final int _cursorIndexOfPauseId = 0;
      final int _cursorIndexOfWoId = 1;
      final int _cursorIndexOfOrgId = 2;
      final int _cursorIndexOfVehId = 3;
      final int _cursorIndexOfStartTime = 4;
      final int _cursorIndexOfReason = 5;
      final int _cursorIndexOfEndTime = 6;
      final int _cursorIndexOfPauseTime = 7;
      final int _cursorIndexOfMAction = 8;
      final int _cursorIndexOfSyncStatus = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The key is read without a NULL check, and a key not found in the map gives a null list,
        // so the row is dropped.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<WOPauseEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpPauseId;
          _tmpPauseId = _cursor.getString(_cursorIndexOfPauseId);
          final String _tmpWoId;
          _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpStartTime;
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          final String _tmpReason;
          // reason and every other WO_PAUSE column is read without a NULL check, matching the
          // insert adapter's non-null binding.
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
          final long _tmpEndTime;
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          final long _tmpPauseTime;
          _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          final WOPauseEntity _item_1 = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus);
          // Appended in cursor order; there is no ORDER BY, so pauses reach the list in the order
          // SQLite returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null value, keyed by vehId, with the matching VEHICLE row; a vehicle that is not
   * found leaves a null vehicle in the result.
   */
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size() > 999) {
      // false because each vehId maps to a single vehicle.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // As in the pause fetch, the name lookup only confirms the key column exists; reading then
      // uses fixed indexes.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // 37 fixed indexes, 0 to 36, in the same order as the SELECT list; adding a VEHICLE column
      // means changing both.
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
      final int _cursorIndexOfProviderType = 34;
      final int _cursorIndexOfCurrentActiveVeh = 35;
      final int _cursorIndexOfSyncStatus = 36;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          // additionalDocuments is a raw List: NULL stays null without calling the vehicle
          // converter, which is fetched only when a document string is present.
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
          final BigDecimal _tmpFrontTyrePsi;
          // Tyre pressures and startingOdo go through a nullable Double, so NULL stays null and
          // only real numbers are converted to BigDecimal.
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
          // primaryMeter is read without a NULL check, unlike the other optional text columns
          // around it.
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
          // purchasePrice is read as a plain double with no NULL check, unlike the tyre pressures
          // and startingOdo.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType;
          _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
          // currentActiveVeh is stored as an integer; any non-zero value reads as true, so 2 would
          // also give true.
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
          // Overwrites the null placeholder for this vehId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null value, keyed by userId, with the matching USERS row; callers run it once
   * for creators and once for technicians, so the two maps are loaded with separate queries.
   */
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size() > 999) {
      // false because each userId maps to one user.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 25 follow the SELECT order; the key index found by name is used only
      // for the key.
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
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpName;
          // name and email are read without NULL checks; phone and the other optional text columns
          // fall back to null.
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
          // orgId is read as an int here, the type the UserEntity constructor takes, while the
          // work order and organisation paths read orgId as a long.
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
          // licenseInfo is parsed by the user converters only when the column holds text; NULL
          // gives a null LicenseInfo.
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
          final List _tmpAdditionalDocumentUsers;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocumentUsers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalDocumentUsers);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocumentUsers = null;
          } else {
            _tmpAdditionalDocumentUsers = __userConverters().toAdditionalDocument(_tmp_1);
          }
          // joiningDate stays a nullable Long, and hourlyRate a nullable BigDecimal, so missing
          // values are not turned into 0.
          final Long _tmpJoiningDate;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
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
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentUser);
          // currentUser is stored as an integer; any non-zero value reads as true.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          // Unlike the image name lists elsewhere, groupIds may be null: a NULL column gives null
          // without parsing, and a null from the converter is accepted.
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
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // Overwrites the null placeholder; users not found keep null, which the read methods
          // pass on as a missing creator or technician.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fetched from the database only on first use; synchronized so concurrent decoders get the same
   * instance.
   */
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  /**
   * Same lazy pattern; both the write adapters and the read paths call this getter for log
   * conversion.
   */
  private synchronized WorkOrderLogConverters __workOrderLogConverters() {
    if (__workOrderLogConverters == null) {
      __workOrderLogConverters = __db.getTypeConverter(WorkOrderLogConverters.class);
    }
    return __workOrderLogConverters;
  }

  /**
   * Same lazy pattern; this converter is used in the most places, for lists, licence info and
   * documents.
   */
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  /**
   * Lists the four converter classes this DAO obtains through getTypeConverter, the lazily fetched
   * ones; the sync status and BigDecimal converters are built with new and are not listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(UserConverters.class, WorkOrderLogConverters.class, VehicleConverters.class, CustomFieldConverter.class);
  }

  /**
   * Synchronous call that, despite its name, removes nothing: it sets mAction to 3 on every work
   * order of the vehicle, so they disappear from the filtered reads but are still counted by
   * getWorkOrderNumber and returned by getRecord.
   */
  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    // Fails fast when called from inside a suspending Room transaction, since this method opens a
    // blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release, which the outer finally does even when
    // the update or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    try {
      // setTransactionSuccessful comes only after the update succeeds, so an exception makes
      // endTransaction roll back instead of commit.
      __db.beginTransaction();
      try {
        // The number of rows changed is discarded; a vehId with no work orders simply changes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  /**
   * Suspends and returns every pause of one work order except those with mAction 3, in the order
   * SQLite returns them; no match gives an empty list, never null.
   */
  @Override
  public Object getAllWOPause(final String woId,
      final Continuation<? super List<WOPauseEntity>> arg1) {
    final String _sql = "Select * from WO_PAUSE where woId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, woId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction; the cancellation signal lets cancelling the
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WOPauseEntity>>() {
      @Override
      public List<WOPauseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is missing, unlike the -1 returned to the
          // fetch helpers, so a schema mismatch surfaces as an error here.
          final int _cursorIndexOfPauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseId");
          final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // The list is sized from the row count so it does not grow while rows are added.
          final List<WOPauseEntity> _result = new ArrayList<WOPauseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WOPauseEntity _item;
            final String _tmpPauseId;
            _tmpPauseId = _cursor.getString(_cursorIndexOfPauseId);
            final String _tmpWoId;
            _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpPauseTime;
            _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = WorkOrderDAO_Impl.accessStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp);
            _item = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after the cursor closes because this method uses it once.
          _statement.release();
        }
      }
    }, arg1);
  }


  /**
   * Suspends and returns one page of work orders whose status is in statusList and whose issue
   * text or reminder name contains searchValue, sorted ascending by the key sortBy selects, each
   * with all its relations loaded.
   */
  @Override
  public Object getListItemsAsc(final int limit, final int skip, final List<Integer> statusList,
      final int sortBy, final String searchValue,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> arg1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The CTE makes one row per work order, holding all its issue titles joined into one
    // lower-case string, so a search can match any of its issues with one LIKE.
    _stringBuilder.append(" WITH IssueNameTable AS (");
    _stringBuilder.append("     SELECT");
    _stringBuilder.append("         woTable.woId AS issueWorkOrderId,");
    // Issue titles are joined with GROUP_CONCAT's default comma and wrapped in double quotes:
    // issues "Brake" and "Oil Leak" give "brake,oil leak" with the quotes included. A work order
    // with no issues still gets "" because the LEFT JOIN yields one row with a NULL issue that
    // COALESCE turns into an empty string.
    _stringBuilder.append("         LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName");
    _stringBuilder.append("     FROM");
    _stringBuilder.append("         WORK_ORDERS AS woTable");
    _stringBuilder.append("     LEFT JOIN");
    // Issues with mAction 3 are left out of the joined text, so searches never match them.
    _stringBuilder.append("         ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3");
    _stringBuilder.append("     GROUP BY");
    _stringBuilder.append("         issueWorkOrderId");
    _stringBuilder.append(" ) SELECT");
    _stringBuilder.append("     woTable.*");
    _stringBuilder.append(" FROM");
    _stringBuilder.append("     WORK_ORDERS AS woTable");
    _stringBuilder.append(" LEFT JOIN");
    _stringBuilder.append("     IssueNameTable ON issueWorkOrderId = woTable.woId");
    _stringBuilder.append(" WHERE");
    // Work orders with mAction 3 are dropped before paging, so LIMIT and OFFSET count only the
    // rows that remain.
    _stringBuilder.append("     woTable.mAction != 3");
    _stringBuilder.append("     AND woTable.status IN (");
    // One placeholder per status; an empty statusList produces IN (), which SQLite treats as
    // false, so no rows come back.
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The same search text is bound twice. Stored text is lower-cased but searchValue is not;
    // SQLite's LIKE ignores case for ASCII letters by default, so "BRAKE" still matches. An empty
    // searchValue gives LIKE '%%', which matches every work order because its issue text is never
    // NULL.
    _stringBuilder.append("     AND (issueName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%')");
    // Grouping by woId keeps one row per work order, since the CTE join cannot repeat one.
    _stringBuilder.append(" GROUP BY");
    _stringBuilder.append("     woTable.woId");
    _stringBuilder.append(" ORDER BY");
    _stringBuilder.append("     (");
    // sortBy picks the sort column: 1 sorts by createDate, 2 by priority, and any other value
    // makes the CASE NULL for every row, leaving the order unspecified.
    _stringBuilder.append("         CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append("         WHEN 1 THEN woTable.createDate");
    _stringBuilder.append("         WHEN 2 THEN woTable.priority");
    _stringBuilder.append("         END");
    // LIMIT and OFFSET page the sorted rows; for example limit 20 and skip 40 return the 41st to
    // 60th matches.
    _stringBuilder.append("     ) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Five fixed arguments follow the statuses: two search copies, sortBy, limit and skip. With
    // two statuses the count is 7.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : statusList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Fixed arguments are placed after the statuses; with two statuses, searchValue goes to 3 and
    // 4, sortBy to 5, limit to 6 and skip to 7.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, searchValue);
    _argIndex = 2 + _inputSize;
    _statement.bindString(_argIndex, searchValue);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, sortBy);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, skip);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable on Room's transaction executor, and the callable also opens its own
    // transaction, so the main query and every relation query read the same state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // The copy flag is true because this cursor is walked twice.
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // One map per relation; keys are filled in the first pass and values by the fetch
            // helpers, and creators and technicians get separate user maps.
            final ArrayMap<String, ArrayList<WOPauseEntity>> _collectionWoPause = new ArrayMap<String, ArrayList<WOPauseEntity>>();
            final ArrayMap<String, UserEntity> _collectionCreatedUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap _collectionIssues = new ArrayMap();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap _collectionServiceTaskDetails = new ArrayMap();
            // First pass collects the keys of all related rows so they can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              // Each work order gets an empty list up front, so one with no pauses ends up with an
              // empty list instead of null.
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList<WOPauseEntity>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              // createdBy is read without a NULL check and stored with a null placeholder until
              // the user fetch runs.
              _collectionCreatedUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A work order with no technician adds no key, so the technician query only asks for
              // ids that exist.
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList<>());
              }
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              // Organisation keys are longs, which is why this relation uses a LongSparseArray
              // instead of an ArrayMap.
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList<>());
              }
            }
            // Rewind so the second pass starts again at the first row.
            _cursor.moveToPosition(-1);
            // The seven fetches fill separate maps and do not depend on one another; each issues
            // its own query or queries, all inside the open transaction.
            WorkOrderDAO_Impl.accessFetchWoPauses(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.accessFetchUsers(WorkOrderDAO_Impl.this, _collectionCreatedUser);
            WorkOrderDAO_Impl.accessFetchUsers(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.accessFetchIssues(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.accessFetchVehicles(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.accessFetchOrganisations(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.accessFetchServiceTaskDetails(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // The result keeps the main query's order, since each row of the second pass adds
            // exactly one item.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item_1;
              final WorkOrderEntity _tmpWorkOrderEntity;
              final String _tmpWoId_1;
              _tmpWoId_1 = _cursor.getString(_cursorIndexOfWoId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber;
              _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
              final String _tmpPoNumber;
              if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                _tmpPoNumber = null;
              } else {
                _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
              }
              final String _tmpInvoiceNumber;
              if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                _tmpInvoiceNumber = null;
              } else {
                _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
              }
              final BigDecimal _tmpOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = WorkOrderDAO_Impl.accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
              final long _tmpOdoValidationDate;
              _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate;
              _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy;
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection;
              _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate;
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate;
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpReminderInstructions;
              if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
                _tmpReminderInstructions = null;
              } else {
                _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
              }
              final String _tmpReminderName;
              if (_cursor.isNull(_cursorIndexOfReminderName)) {
                _tmpReminderName = null;
              } else {
                _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final BigDecimal _tmpTax;
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
              }
              final BigDecimal _tmpDiscount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              if (_tmp_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = WorkOrderDAO_Impl.accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              final List<String> _tmp_4 = WorkOrderDAO_Impl.accessUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              if (_tmp_4 == null) {
                // The image name list must parse to non-null; a null aborts the whole page with
                // IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpWoImgName = _tmp_4;
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final List<WorkOrderLog> _tmpWorkOrderLogs;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              if (_tmp_5 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                // Work order logs and assistant technicians are parsed only when their columns
                // hold text; NULL gives a null list.
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.accessWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_5);
              }
              final List<String> _tmpAssistantTechnician;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              if (_tmp_6 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = WorkOrderDAO_Impl.accessUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_6);
              }
              final boolean _tmpSendEmail;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSendEmail);
              _tmpSendEmail = _tmp_7 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = WorkOrderDAO_Impl.accessStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_8);
              _tmpWorkOrderEntity = new WorkOrderEntity(_tmpWoId_1,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList<WOPauseEntity> _tmpWoPauseCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              _tmpWoPauseCollection = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedUserCollection;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedUserCollection = _collectionCreatedUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUserCollection;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                // The technician is looked up only when the row has one; a null technicianId gives
                // a null user without touching the map.
                _tmpTechnicianUserCollection = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUserCollection = null;
              }
              final ArrayList _tmpIssueCollection;
              final String _tmpKey_10;
              _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              // The issue and service task maps are raw ArrayMaps, so their values need an
              // unchecked cast to ArrayList here.
              _tmpIssueCollection = (ArrayList) _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleCollection;
              final String _tmpKey_11;
              _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleCollection = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationEntity_VehicleCollection;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity_VehicleCollection = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailsCollection = (ArrayList) _collectionServiceTaskDetails.get(_tmpKey_13);
              // The result holds, in order, the work order, its pauses, creator, technician,
              // issues, vehicle, organisation and service task details.
              _item_1 = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrderEntity,_tmpWoPauseCollection,_tmpCreatedUserCollection,_tmpTechnicianUserCollection,_tmpIssueCollection,_tmpVehicleCollection,_tmpOrganisationEntity_VehicleCollection,_tmpServiceTaskDetailsCollection);
              _result.add(_item_1);
            }
            // Marks the transaction successful only after every row is built; it makes no writes,
            // so committing just ends the read.
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object is one-shot, so it is released once the cursor is closed.
            _statement.release();
          }
        } finally {
          // endTransaction sits in the outer finally so the transaction is closed even if building
          // a row throws.
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, arg1);
  }


  /**
   * Same query as the ascending page except for DESC ordering; max is the page size, offset the
   * rows skipped, categoryIds the status values, sortOrder the sort key choice and filter the
   * search text.
   */
  @Override
  public Object getListItemsDesc(final int max, final int offset,
      final List<Integer> categoryIds, final int sortOrder, final String filter,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> continuation) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append(" WITH IssueNameTable AS (");
    _sb.append("     SELECT");
    _sb.append("         woTable.woId AS issueWorkOrderId,");
    _sb.append("         LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName");
    _sb.append("     FROM");
    _sb.append("         WORK_ORDERS AS woTable");
    _sb.append("     LEFT JOIN");
    _sb.append("         ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3");
    _sb.append("     GROUP BY");
    _sb.append("         issueWorkOrderId");
    _sb.append(" )");
    _sb.append(" SELECT");
    _sb.append("     woTable.*");
    _sb.append(" FROM");
    _sb.append("     WORK_ORDERS AS woTable");
    _sb.append(" LEFT JOIN");
    _sb.append("     IssueNameTable ON issueWorkOrderId = woTable.woId");
    _sb.append(" WHERE");
    _sb.append("     woTable.mAction != 3");
    _sb.append("     AND woTable.status IN (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    _sb.append("     AND (issueName LIKE '%' || ");
    _sb.append("?");
    _sb.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _sb.append("?");
    _sb.append(" || '%')");
    _sb.append(" GROUP BY");
    _sb.append("     woTable.woId");
    _sb.append(" ORDER BY");
    _sb.append("     (");
    _sb.append("         CASE ");
    _sb.append("?");
    _sb.append("         WHEN 1 THEN woTable.createDate");
    _sb.append("         WHEN 2 THEN woTable.priority");
    _sb.append("         END");
    // DESC reverses the order: sortOrder 1 puts the newest createDate first and 2 the highest
    // priority first; any other value still gives an unspecified order.
    _sb.append("     ) DESC");
    _sb.append(" LIMIT ");
    _sb.append("?");
    _sb.append(" OFFSET ");
    _sb.append("?");
    final String _sql = _sb.toString();
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categoryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Fixed arguments are placed straight after the statuses; with three categoryIds, filter fills
    // 4 and 5, sortOrder 6, max 7 and offset 8.
    _statement.bindString(_inputSize + 1, filter);
    _statement.bindString(_inputSize + 2, filter);
    _statement.bindLong(_inputSize + 3, sortOrder);
    _statement.bindLong(_inputSize + 4, max);
    _statement.bindLong(_inputSize + 5, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The same transaction setup as the ascending page; getDb returns the same database field as
    // accessDb.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() throws Exception {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Raw ArrayList values let the same map be handed to the raw-typed fetch wrappers.
            final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionCreatedByUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
            // First pass: collect the keys of all related records so each relation is loaded once.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              _collectionCreatedByUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
              }
            }
            _cursor.moveToPosition(-1);
            // These wrappers take raw maps and pass them unchanged to the private fetch helpers,
            // which fill them in place.
            WorkOrderDAO_Impl.fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionCreatedByUser);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // Capacity is the row count of the main query, which is at most max.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntity _tmpWorkOrder;
              final String _tmpWoId;
              _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber;
              _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
              final String _tmpPoNumber;
              if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                _tmpPoNumber = null;
              } else {
                _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
              }
              final String _tmpInvoiceNumber;
              if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                _tmpInvoiceNumber = null;
              } else {
                _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
              }
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              final BigDecimal _tmpOdo;
              _tmpOdo = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
              final long _tmpOdoValidationDate;
              _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate;
              _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy;
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection;
              _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate;
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate;
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpReminderInstructions;
              if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
                _tmpReminderInstructions = null;
              } else {
                _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
              }
              final String _tmpReminderName;
              if (_cursor.isNull(_cursorIndexOfReminderName)) {
                _tmpReminderName = null;
              } else {
                _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              final BigDecimal _tmpTax;
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
              }
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              final BigDecimal _tmpDiscount;
              if (_tmp_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              final List<String> _tmpWoImgName;
              _tmpWoImgName = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              // The parsed image list is tested directly; null stops the whole page with
              // IllegalStateException.
              if (_tmpWoImgName == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              final List<WorkOrderLog> _tmpWorkOrderLogs;
              if (_tmp_4 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_4);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              final List<String> _tmpAssistantTechnician;
              if (_tmp_5 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_5);
              }
              final boolean _tmpSendEmail;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSendEmail);
              _tmpSendEmail = _tmp_6 != 0;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              final SyncStatus _tmpSyncStatus;
              _tmpSyncStatus = WorkOrderDAO_Impl.getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_7);
              _tmpWorkOrder = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPausesCollection;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              _tmpWoPausesCollection = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedByUserCollection;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedByUserCollection = _collectionCreatedByUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUserCollection;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpTechnicianUserCollection = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUserCollection = null;
              }
              final ArrayList _tmpIssuesCollection;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              // Issues and service task details come back as raw lists, typed only by the raw maps
              // they were stored in.
              _tmpIssuesCollection = _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleCollection;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleCollection = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationCollection;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationCollection = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailsCollection = _collectionServiceTaskDetails.get(_tmpKey_13);
              // Each row adds one item, so the result follows the DESC order of the main query.
              final WorkOrderEntityVehicleOrganisationRef _item_1 = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWoPausesCollection,_tmpCreatedByUserCollection,_tmpTechnicianUserCollection,_tmpIssuesCollection,_tmpVehicleCollection,_tmpOrganisationCollection,_tmpServiceTaskDetailsCollection);
              _result.add(_item_1);
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor is closed because this query object is used once.
            _statement.release();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that counts the vehicle's work orders with status 0 and an mAction other than
   * 3, emitting a new count whenever the WORK_ORDERS table changes.
   */
  @Override
  public Flow<Integer> getOpenWorkOrderCount(final String vehId) {
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and vehId = ? and status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // Only WORK_ORDERS is watched, the one table the count reads; true runs each re-query in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            // COUNT always yields one row, so the 0 fallback only matters if the cursor comes back
            // empty.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the query object stays alive because every later
            // emission runs it again.
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized, since call() must not
        // release a statement it will be asked to run again.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow counting the vehicle's work orders that are not at status 3, not marked with
   * mAction 3, have a dueDate other than 0 and whose dueDate is before the current time,
   * re-emitting when WORK_ORDERS changes.
   */
  @Override
  public Flow<Integer> getOverdueWorkOrderCount(final String vehId) {
    // strftime('%s','now') gives the current time as seconds since the Unix epoch, so dueDate is
    // compared as a seconds value; a dueDate of 0 is excluded first so an order with no due date
    // is never counted as overdue.
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and status != 3 and dueDate != 0 and vehId = ? and strftime('%s','now') > dueDate ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final int _tmp;
              // The count is read from the single column of the one result row.
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // As with the other counters, the statement stays alive between emissions and only the
            // cursor is closed.
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  /**
   * Returns a Flow of at most four of the vehicle's work orders, newest createDate first and
   * excluding mAction 3, each with all relations loaded.
   */
  @Override
  public Flow<List<WorkOrderEntityVehicleOrganisationRef>> getRecent(final String vehicleId) {
    final String _sql = "Select * from WORK_ORDERS where mAction != 3 and vehId = ? ORDER BY createDate DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    // Every table the relation fetches read is watched, so a change to a pause, user, issue,
    // vehicle, organisation, part, batch, consumed part or task detail re-runs the whole query and
    // emits fresh objects.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"WO_PAUSE",
        "USERS","ISSUES","VEHICLE","ORGANISATION","PARTS","PARTS_BATCHES",
        "PARTS_CONSUMED_DETAILS","SERVICE_TASK_DETAILS","WORK_ORDERS"}, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        // getDb is the class's static accessor, reachable without a prefix from inside this
        // anonymous callable.
        getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // The copy flag is true because the first pass and the second pass both walk this
          // cursor.
          final Cursor _cursor = DBUtil.query(getDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionUserEntity = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionUserEntity1 = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, VehicleEntity> _collectionVehicleEntity = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisationEntity = new LongSparseArray<OrganisationEntity>();
            final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
            // First pass: collect the keys of all related rows so they can be loaded in bulk
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              _collectionUserEntity.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                _collectionUserEntity1.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicleEntity.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisationEntity.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
              }
            }
            _cursor.moveToPosition(-1);
            // Unlike the ascending page, the fetches here are called without the class name; they
            // are the same static wrappers.
            fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity);
            fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity1);
            fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicleEntity);
            fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisationEntity);
            fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // The list holds at most four items because of the LIMIT in the SQL.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item;
              final WorkOrderEntity _tmpWorkOrder;
              final String _tmpWoId;
              _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber;
              _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
              final String _tmpPoNumber;
              if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                _tmpPoNumber = null;
              } else {
                _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
              }
              final String _tmpInvoiceNumber;
              if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                _tmpInvoiceNumber = null;
              } else {
                _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
              }
              final double _tmpDouble;
              _tmpDouble = _cursor.getDouble(_cursorIndexOfOdo);
              final BigDecimal _tmpOdo;
              _tmpOdo = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble);
              final long _tmpOdoValidationDate;
              _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate;
              _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy;
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection;
              _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate;
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate;
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpReminderInstructions;
              if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
                _tmpReminderInstructions = null;
              } else {
                _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
              }
              final String _tmpReminderName;
              if (_cursor.isNull(_cursorIndexOfReminderName)) {
                _tmpReminderName = null;
              } else {
                _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final Double _tmpDouble_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmpDouble_1 = null;
              } else {
                _tmpDouble_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              final BigDecimal _tmpTax;
              if (_tmpDouble_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_1);
              }
              final Double _tmpDouble_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDouble_2 = null;
              } else {
                _tmpDouble_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              final BigDecimal _tmpDiscount;
              if (_tmpDouble_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfWoImgName);
              // The image name list must parse to non-null, or the emission fails with
              // IllegalStateException.
              _tmpWoImgName = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp);
              if (_tmpWoImgName == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final List<WorkOrderLog> _tmpWorkOrderLogs;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              if (_tmp_1 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_1);
              }
              final List<String> _tmpAssistantTechnician;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              if (_tmp_2 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_2);
              }
              final boolean _tmpSendEmail;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSendEmail);
              _tmpSendEmail = _tmp_3 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmpSyncStatusString;
              _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmpSyncStatusString);
              _tmpWorkOrder = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPause;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              _tmpWoPause = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpUserCreatedBy;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpUserCreatedBy = _collectionUserEntity.get(_tmpKey_8);
              final UserEntity _tmpUserTechnician;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpUserTechnician = _collectionUserEntity1.get(_tmpKey_9);
              } else {
                _tmpUserTechnician = null;
              }
              final ArrayList _tmpListIssues;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpListIssues = _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicleEntity.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisationEntity.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetails;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetails = _collectionServiceTaskDetails.get(_tmpKey_13);
              // The relations are attached in the same order as in the page queries, so all read
              // paths build identical objects.
              _item = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWoPause,_tmpUserCreatedBy,_tmpUserTechnician,_tmpListIssues,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceTaskDetails);
              _result.add(_item);
            }
            getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed; the query object is kept for the next emission and
            // released in finalize.
            _cursor.close();
          }
        } finally {
          getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns the work order with this woId together with its relations, or null when
   * there is none. It applies no mAction filter, so a work order marked 3 is still returned.
   */
  @Override
  public Object getRecord(final String workorderId,
      final Continuation<? super WorkOrderEntityVehicleOrganisationRef> arg1) {
    final String _sql = "Select * from WORK_ORDERS where woId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, workorderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means neither Room's transaction executor nor an explicit transaction is used, so the
    // main query and the relation queries run as separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkOrderEntityVehicleOrganisationRef>() {
      @Override
      public WorkOrderEntityVehicleOrganisationRef call() {
        // The copy flag is true because the cursor is read in two passes even though at most one
        // row is expected.
        final Cursor _cursor = DBUtil.query(getDb(WorkOrderDAO_Impl.this), _statement, true, null);
        try {
          final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
          final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
          final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
          final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
          final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
          final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, UserEntity> _collectionUserEntity = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, UserEntity> _collectionUserEntity1 = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, VehicleEntity> _collectionVehicleEntity = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _collectionOrganisationEntity = new LongSparseArray<OrganisationEntity>();
          final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
          // First pass: collect the keys of all related rows so they can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
            if (!_collectionWoPause.containsKey(_tmpKey)) {
              _collectionWoPause.put(_tmpKey, new ArrayList());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
            _collectionUserEntity.put(_tmpKey_1, null);
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
            }
            if (_tmpKey_2 != null) {
              _collectionUserEntity1.put(_tmpKey_2, null);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
            if (!_collectionIssues.containsKey(_tmpKey_3)) {
              _collectionIssues.put(_tmpKey_3, new ArrayList());
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicleEntity.put(_tmpKey_4, null);
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionOrganisationEntity.put(_tmpKey_5, null);
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
            if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
              _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
            }
          }
          // Rewind before the relation fetches so moveToFirst below can read the row again.
          _cursor.moveToPosition(-1);
          fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
          fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity);
          fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity1);
          fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
          fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicleEntity);
          fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisationEntity);
          fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
          final WorkOrderEntityVehicleOrganisationRef _result;
          // Only the first row is turned into a result; an unknown woId gives an empty cursor and
          // a null result.
          if (_cursor.moveToFirst()) {
            final WorkOrderEntity _tmpWorkOrder;
            final String _tmpWoId_1;
            _tmpWoId_1 = _cursor.getString(_cursorIndexOfWoId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpWoNumber;
            _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
            final String _tmpPoNumber;
            if (_cursor.isNull(_cursorIndexOfPoNumber)) {
              _tmpPoNumber = null;
            } else {
              _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
            }
            final String _tmpInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            }
            final double _tmpDouble;
            _tmpDouble = _cursor.getDouble(_cursorIndexOfOdo);
            final BigDecimal _tmpOdo;
            _tmpOdo = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble);
            final long _tmpOdoValidationDate;
            _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final String _tmpTechnicianId;
            if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
              _tmpTechnicianId = null;
            } else {
              _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
            }
            final int _tmpDueSelection;
            _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpReminderInstructions;
            if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
              _tmpReminderInstructions = null;
            } else {
              _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
            }
            final String _tmpReminderName;
            if (_cursor.isNull(_cursorIndexOfReminderName)) {
              _tmpReminderName = null;
            } else {
              _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
            }
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final Double _tmpDouble_1;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpDouble_1 = null;
            } else {
              _tmpDouble_1 = _cursor.getDouble(_cursorIndexOfTax);
            }
            final BigDecimal _tmpTax;
            if (_tmpDouble_1 == null) {
              _tmpTax = null;
            } else {
              _tmpTax = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_1);
            }
            final Double _tmpDouble_2;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDouble_2 = null;
            } else {
              _tmpDouble_2 = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            final BigDecimal _tmpDiscount;
            if (_tmpDouble_2 == null) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_2);
            }
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpWoImgName;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWoImgName);
            _tmpWoImgName = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp);
            if (_tmpWoImgName == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final List<WorkOrderLog> _tmpWorkOrderLogs;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
            }
            if (_tmp_1 == null) {
              _tmpWorkOrderLogs = null;
            } else {
              _tmpWorkOrderLogs = getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_1);
            }
            final List<String> _tmpAssistantTechnician;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAssistantTechnician);
            }
            if (_tmp_2 == null) {
              _tmpAssistantTechnician = null;
            } else {
              _tmpAssistantTechnician = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_2);
            }
            final boolean _tmpSendEmail;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSendEmail);
            _tmpSendEmail = _tmp_3 != 0;
            final SyncStatus _tmpSyncStatus_1;
            final String _tmpSyncStatusString;
            _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus_1 = getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmpSyncStatusString);
            // Built exactly as in the list queries, so a record loaded here matches the same order
            // loaded through a page.
            _tmpWorkOrder = new WorkOrderEntity(_tmpWoId_1,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus_1);
            final ArrayList _tmpWoPause;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
            _tmpWoPause = _collectionWoPause.get(_tmpKey_7);
            final UserEntity _tmpUserCreatedBy;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpUserCreatedBy = _collectionUserEntity.get(_tmpKey_8);
            final UserEntity _tmpUserTechnician;
            final String _tmpKey_9;
            if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
              _tmpKey_9 = null;
            } else {
              _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
            }
            if (_tmpKey_9 != null) {
              _tmpUserTechnician = _collectionUserEntity1.get(_tmpKey_9);
            } else {
              _tmpUserTechnician = null;
            }
            final ArrayList _tmpListIssues;
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
            _tmpListIssues = _collectionIssues.get(_tmpKey_10);
            final VehicleEntity _tmpVehicleEntity;
            final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
            _tmpVehicleEntity = _collectionVehicleEntity.get(_tmpKey_11);
            final OrganisationEntity _tmpOrganisationEntity;
            final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpOrganisationEntity = _collectionOrganisationEntity.get(_tmpKey_12);
            final ArrayList _tmpServiceTaskDetails;
            final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
            _tmpServiceTaskDetails = _collectionServiceTaskDetails.get(_tmpKey_13);
            // The relations are taken from maps that held only this row's keys, so each is this
            // work order's own.
            _result = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWoPause,_tmpUserCreatedBy,_tmpUserTechnician,_tmpListIssues,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceTaskDetails);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released once the cursor closes, since it runs only once.
          _statement.release();
        }
      }
    }, arg1);
  }


  /**
   * Suspends and returns this work order's pause whose endTime is still 0 and whose mAction is not
   * 3, or null when there is none; if several match, only the first row SQLite returns is used.
   */
  @Override
  public Object getWOPause(final String woId, final Continuation<? super WOPauseEntity> $completion) {
    final String _sql = "Select * from WO_PAUSE where woId = ? and endTime = 0 and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, woId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction with a cancellation signal, like the other single-row suspend
    // reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WOPauseEntity>() {
      @Override
      public WOPauseEntity call() throws Exception {
        final WOPauseEntity _result;
        final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfPauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseId");
          final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          if (_cursor.moveToFirst()) {
            final String _tmpPauseId;
            _tmpPauseId = _cursor.getString(_cursorIndexOfPauseId);
            final String _tmpWoId;
            _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpPauseTime;
            _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final String _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            final SyncStatus _tmpSyncStatus_1;
            // The sync status text is converted with the shared converter through
            // accessSyncStatusConverter, the same instance the other accessors return.
            _tmpSyncStatus_1 = WorkOrderDAO_Impl.accessSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmpSyncStatus);
            _result = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus_1);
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

  /**
   * Synchronous lookup of one pause by pauseId with no mAction or endTime filter; returns null
   * when no row matches.
   */
  @Override
  public WOPauseEntity getWOPauseRecord(final String pauseId) {
    final String _sql = "Select * from WO_PAUSE where pauseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pauseId);
    // Checked before running the query so a blocking read is not started from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final WOPauseEntity _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseId");
      final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      if (_cursor.moveToFirst()) {
        final String _tmpPauseId;
        _tmpPauseId = _cursor.getString(_cursorIndexOfPauseId);
        final String _tmpWoId;
        _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpPauseTime;
        _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus_1;
        _tmpSyncStatus_1 = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        // Built straight from the row; no relation loading is needed for a pause.
        _result = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus_1);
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
   * Synchronous lookup of the work order, with relations, whose serviceId matches and whose
   * mAction is not 3. Relations are loaded for every matching row, but only the first row is
   * returned, so if two orders share a serviceId, both sets of relations are queried and the
   * second is dropped.
   */
  @Override
  public WorkOrderEntityVehicleOrganisationRef getWorkOrderForService(
      final String serviceId) {
    final String _sql = "Select * from WORK_ORDERS where serviceId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceId);
    // Fails fast if called inside a suspending transaction, since this read blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here, so the main query and the seven relation loads are separate
    // reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
      final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
      final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
      final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
      final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final ArrayMap<String, ArrayList<WOPauseEntity>> _collectionWorkOrderPauses = new ArrayMap<String, ArrayList<WOPauseEntity>>();
      final ArrayMap<String, UserEntity> _collectionCreatedBy = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, UserEntity> _collectionTechnician = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, ArrayList<IssueEntity>> _collectionIssues = new ArrayMap<String, ArrayList<IssueEntity>>();
      final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
      final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
      final ArrayMap<String, ArrayList<ServicePartRef>> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList<ServicePartRef>>();
      // First pass: collect the keys of every relation so each can be loaded in one query
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfWoId);
        if (!_collectionWorkOrderPauses.containsKey(_tmpKey)) {
          _collectionWorkOrderPauses.put(_tmpKey, new ArrayList<WOPauseEntity>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
        _collectionCreatedBy.put(_tmpKey_1, null);
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
        }
        if (_tmpKey_2 != null) {
          _collectionTechnician.put(_tmpKey_2, null);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
        if (!_collectionIssues.containsKey(_tmpKey_3)) {
          _collectionIssues.put(_tmpKey_3, new ArrayList<IssueEntity>());
        }
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicle.put(_tmpKey_4, null);
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisation.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
        if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
          _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList<ServicePartRef>());
        }
      }
      _cursor.moveToPosition(-1);
      // Being inside the class, this method calls the private fetch helpers directly instead of
      // going through the static wrappers.
      __fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(_collectionWorkOrderPauses);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionCreatedBy);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionTechnician);
      __fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(_collectionIssues);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_collectionServiceTaskDetails);
      final WorkOrderEntityVehicleOrganisationRef _result;
      // An empty cursor leaves the maps empty, so the fetches above run no queries and the result
      // is null.
      if (_cursor.moveToFirst()) {
        final WorkOrderEntity _tmpWorkOrder;
        final String _tmpWoId;
        _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpWoNumber;
        _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
        final String _tmpPoNumber;
        if (_cursor.isNull(_cursorIndexOfPoNumber)) {
          _tmpPoNumber = null;
        } else {
          _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
        }
        final String _tmpInvoiceNumber;
        if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
          _tmpInvoiceNumber = null;
        } else {
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        }
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfOdo);
        final BigDecimal _tmpOdo;
        _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final long _tmpOdoValidationDate;
        _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        final String _tmpTechnicianId;
        if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
          _tmpTechnicianId = null;
        } else {
          _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
        }
        final int _tmpDueSelection;
        _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
        final long _tmpDueDate;
        _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpReminderInstructions;
        if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
          _tmpReminderInstructions = null;
        } else {
          _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
        }
        final String _tmpReminderName;
        if (_cursor.isNull(_cursorIndexOfReminderName)) {
          _tmpReminderName = null;
        } else {
          _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
        }
        final BigDecimal _tmpTax;
        if (_tmp_1 == null) {
          _tmpTax = null;
        } else {
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        }
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final BigDecimal _tmpDiscount;
        if (_tmp_2 == null) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        }
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpWoImgName;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
        final List<String> _tmp_4;
        _tmp_4 = __userConverters().toList(_tmp_3);
        if (_tmp_4 == null) {
          // A null parsed image list aborts the lookup with IllegalStateException instead of
          // returning a partial work order.
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpWoImgName = _tmp_4;
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final List<WorkOrderLog> _tmpWorkOrderLogs;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
        }
        if (_tmp_5 == null) {
          _tmpWorkOrderLogs = null;
        } else {
          _tmpWorkOrderLogs = __workOrderLogConverters().toLog(_tmp_5);
        }
        final List<String> _tmpAssistantTechnician;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAssistantTechnician);
        }
        if (_tmp_6 == null) {
          _tmpAssistantTechnician = null;
        } else {
          _tmpAssistantTechnician = __userConverters().toList(_tmp_6);
        }
        final boolean _tmpSendEmail;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp_7 != 0;
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus_1;
        _tmpSyncStatus_1 = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _tmpWorkOrder = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus_1);
        // Relation lookups read their keys straight from the cursor row; the keys are the same
        // values gathered in the first pass.
        final ArrayList<WOPauseEntity> _tmpWorkOrderPausesCollection = _collectionWorkOrderPauses.get(_cursor.getString(_cursorIndexOfWoId));
        final UserEntity _tmpCreatedByCollection = _collectionCreatedBy.get(_cursor.getString(_cursorIndexOfCreatedBy));
        final UserEntity _tmpTechnicianCollection;
        final String _tmpKey_7;
        if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfTechnicianId);
        }
        if (_tmpKey_7 != null) {
          _tmpTechnicianCollection = _collectionTechnician.get(_tmpKey_7);
        } else {
          _tmpTechnicianCollection = null;
        }
        final ArrayList<IssueEntity> _tmpIssuesCollection = _collectionIssues.get(_cursor.getString(_cursorIndexOfWoId));
        final VehicleEntity _tmpVehicleCollection = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
        final OrganisationEntity _tmpOrganisationCollection = _collectionOrganisation.get(_cursor.getLong(_cursorIndexOfOrgId));
        final ArrayList<ServicePartRef> _tmpServiceTaskDetailsCollection = _collectionServiceTaskDetails.get(_cursor.getString(_cursorIndexOfWoId));
        // Assembled in the same order as every other read that returns this type.
        _result = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWorkOrderPausesCollection,_tmpCreatedByCollection,_tmpTechnicianCollection,_tmpIssuesCollection,_tmpVehicleCollection,_tmpOrganisationCollection,_tmpServiceTaskDetailsCollection);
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
   * Suspends and counts every WORK_ORDERS row, with no mAction or status filter, so work orders
   * marked 3 still count.
   */
  @Override
  public Object getWorkOrderNumber(final Continuation<? super Integer> $completion) {
    final String _sql = "Select COUNT(1) from WORK_ORDERS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
        try {
          final Integer _result;
          // COUNT yields one row, so 0 is returned only if the cursor is unexpectedly empty.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends while saving one work order through the upsertion adapter: it is inserted if new and
   * updated in place if its woId already exists.
   */
  @Override
  public Object insert(final WorkOrderEntity workOrderEntity,
      final Continuation<? super Unit> $completion) {
    // true runs the write on Room's transaction executor; the callable also opens a transaction so
    // the insert and any fallback update commit together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // A failure other than a unique constraint conflict escapes here, skips
          // setTransactionSuccessful and is rolled back by endTransaction.
          WorkOrderDAO_Impl.accessWorkOrderUpsertionAdapter(WorkOrderDAO_Impl.this).upsert(workOrderEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Hands off to the body WorkOrderDAO defines for insertAll, reached through
   * WorkOrderDAO.DefaultImpls, passing this DAO so that body runs against this implementation.
   */
  @Override
  public Object insertAll(final List<WorkOrderEntity> workOrderEntities,
      final Continuation<? super Unit> $completion) {
    return WorkOrderDAO.DefaultImpls.insertAll(WorkOrderDAO_Impl.this, workOrderEntities, $completion);
  }

  /**
   * Hands off the same way to the body WorkOrderDAO defines for insertAllPause.
   */
  @Override
  public Object insertAllPause(final List<WOPauseEntity> woPauseEntities,
      final Continuation<? super Unit> $completion) {
    return WorkOrderDAO.DefaultImpls.insertAllPause(WorkOrderDAO_Impl.this, woPauseEntities, $completion);
  }

  /**
   * Suspends while writing one pause with INSERT OR REPLACE, so a clash with an existing row's
   * unique key replaces that row instead of failing.
   */
  @Override
  public Object insertPause(final WOPauseEntity woPauseEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // The returned row id is discarded; the method only signals completion.
          WorkOrderDAO_Impl.accessWOPauseInsertionAdapter(WorkOrderDAO_Impl.this).insert(woPauseEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends while rewriting the work order whose woId matches; a work order with no stored row is
   * not inserted.
   */
  @Override
  public Object update(final WorkOrderEntity workOrderEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // handle returns the number of rows changed, which is discarded, so a missing row goes
          // unnoticed by the caller.
          WorkOrderDAO_Impl.accessWorkOrderUpdateAdapter(WorkOrderDAO_Impl.this).handle(workOrderEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends while rewriting the pause whose pauseId matches; nothing is inserted when no row has
   * that pauseId.
   */
  @Override
  public Object updatePause(final WOPauseEntity woPauseEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          WorkOrderDAO_Impl.accessWOPauseUpdateAdapter(WorkOrderDAO_Impl.this).handle(woPauseEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends while setting the stored sync status of one work order, leaving every other column
   * alone.
   */
  @Override
  public Object updateSyncStatus(final SyncStatus syncStatus, final String workOrderId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and the outer finally
        // releases it whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = WorkOrderDAO_Impl.accessUpdateSyncStatusStatement(WorkOrderDAO_Impl.this).acquire();
        int _argIndex = 1;
        final String _tmp;
        // The enum is converted to the same text form the adapters store, so reads convert it back
        // the same way.
        _tmp = WorkOrderDAO_Impl.accessSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(syncStatus);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // Position 2 is the WHERE woId; an unknown id changes no rows and raises no error.
        _stmt.bindString(_argIndex, workOrderId);
        try {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
          try {
            // The changed row count is ignored.
            _stmt.executeUpdateDelete();
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
          }
        } finally {
          WorkOrderDAO_Impl.accessUpdateSyncStatusStatement(WorkOrderDAO_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a raw Flow that counts work orders with status 0 and an mAction other than 3 across
   * all vehicles, re-emitting when WORK_ORDERS changes.
   */
  @Override
  public Flow getOpenWorkOrderCount() {
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only WORK_ORDERS is watched, since the count reads no other table.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      // The query is re-run on every table change, so it is released only when the flow's callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  /**
   * Returns a Flow counting overdue work orders across all vehicles, with the same status, mAction
   * and dueDate tests as the per-vehicle version.
   */
  @Override
  public Flow<Integer> getOverdueWorkOrderCount() {
    // The current time comes from strftime('%s','now') as seconds since the Unix epoch, and
    // dueDate 0 is excluded before that comparison.
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and status != 3 and dueDate != 0 and strftime('%s','now') > dueDate ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the four newest work orders across all vehicles by createDate, excluding
   * mAction 3, each with its relations.
   */
  @Override
  public Flow<List<WorkOrderEntityVehicleOrganisationRef>> getRecent() {
    final String _sql = "Select * from WORK_ORDERS where mAction != 3 ORDER BY createDate DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches every table the relation fetches read, so a change to any related record re-runs the
    // query and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WO_PAUSE","USERS","ISSUES","VEHICLE","ORGANISATION","PARTS","PARTS_BATCHES","PARTS_CONSUMED_DETAILS","SERVICE_TASK_DETAILS","WORK_ORDERS"}, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            // The woId index is held in _cursorIndexOfWoid; every woId key read in both passes
            // below uses it.
            final int _cursorIndexOfWoid = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionCreatedBy = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
            // First pass: gather the keys of all related rows so they can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoid);
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              _collectionCreatedBy.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoid);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoid);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
              }
            }
            _cursor.moveToPosition(-1);
            WorkOrderDAO_Impl.fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionCreatedBy);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item;
              final WorkOrderEntity _tmpWorkOrderEntity;
              final String _tmpWoId;
              _tmpWoId = _cursor.getString(_cursorIndexOfWoid);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber;
              _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
              final String _tmpPoNumber;
              if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                _tmpPoNumber = null;
              } else {
                _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
              }
              final String _tmpInvoiceNumber;
              if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                _tmpInvoiceNumber = null;
              } else {
                _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
              }
              final BigDecimal _tmpOdo;
              // odo is boxed into a Double before conversion; a NULL odo column is not checked for
              // here.
              final Double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
              final long _tmpOdoValidationDate;
              _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate;
              _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy;
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection;
              _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate;
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate;
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpReminderInstructions;
              if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
                _tmpReminderInstructions = null;
              } else {
                _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
              }
              final String _tmpReminderName;
              if (_cursor.isNull(_cursorIndexOfReminderName)) {
                _tmpReminderName = null;
              } else {
                _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final BigDecimal _tmpTax;
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
              }
              final BigDecimal _tmpDiscount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              if (_tmp_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              _tmpWoImgName = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              // A null image list fails the emission with IllegalStateException.
              if (_tmpWoImgName == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final List<WorkOrderLog> _tmpWorkOrderLogs;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              if (_tmp_4 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_4);
              }
              final List<String> _tmpAssistantTechnician;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              if (_tmp_5 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_5);
              }
              final boolean _tmpSendEmail;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSendEmail);
              _tmpSendEmail = _tmp_6 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = WorkOrderDAO_Impl.getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_7);
              _tmpWorkOrderEntity = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPauseCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfWoid);
              _tmpWoPauseCollection = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedBy_1;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedBy_1 = _collectionCreatedBy.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUser;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpTechnicianUser = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUser = null;
              }
              final ArrayList _tmpIssuesCollection;
              final String _tmpKey_10;
              _tmpKey_10 = _cursor.getString(_cursorIndexOfWoid);
              _tmpIssuesCollection = _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicle;
              final String _tmpKey_11;
              _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicle = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfWoid);
              _tmpServiceTaskDetailsCollection = _collectionServiceTaskDetails.get(_tmpKey_13);
              // Assembled with the same argument order as every other read of this type.
              _item = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrderEntity,_tmpWoPauseCollection,_tmpCreatedBy_1,_tmpTechnicianUser,_tmpIssuesCollection,_tmpVehicle,_tmpOrganisation,_tmpServiceTaskDetailsCollection);
              _result.add(_item);
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as the flow's callable, since every emission reuses it.
        _statement.release();
      }
    });
  }


  /**
   * The ascending page narrowed to the vehicles in vehicleIds: a work order must have a listed
   * status, a listed vehId and issue text or reminder name containing nameQuery, and is sorted by
   * the key sortType selects.
   */
  @Override
  public Object getListItemsAsc(final int limit, final int offset, final List<Integer> statuses,
      final int sortType, final List<String> vehicleIds, final String nameQuery,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" WITH IssueNameTable AS (");
    _stringBuilder.append("     SELECT         woTable.woId AS issueWorkOrderId,");
    _stringBuilder.append("         LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName");
    _stringBuilder.append("     FROM         WORK_ORDERS AS woTable     LEFT JOIN         ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3");
    _stringBuilder.append("     GROUP BY         issueWorkOrderId ) SELECT     woTable.* FROM     WORK_ORDERS AS woTable LEFT JOIN     IssueNameTable ON issueWorkOrderId = woTable.woId WHERE     woTable.mAction != 3     AND woTable.status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // An empty vehicleIds list produces IN (), which SQLite treats as false, so no rows come back
    // no matter what else matches.
    _stringBuilder.append(")     AND woTable.vehId IN (");
    final int _inputSize_1 = vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")     AND (issueName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') GROUP BY     woTable.woId ORDER BY     (         CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append("         WHEN 1 THEN woTable.createDate         WHEN 2 THEN woTable.priority         END     ) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Statuses, then vehicles, then five fixed arguments. With two statuses and three vehicles,
    // statuses take 1 and 2, vehicles 3 to 5, nameQuery 6 and 7, sortType 8, limit 9 and offset
    // 10, giving 10 in all.
    final int _argCount = _inputSize + _inputSize_1 + 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : statuses) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : vehicleIds) {
      _statement.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    // Each fixed index is built from the two list sizes, so the fixed arguments always follow the
    // last vehicle placeholder.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindString(_argIndex, nameQuery);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindString(_argIndex, nameQuery);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's transaction executor inside its own transaction, so the page and its
    // relations come from one state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        // getDatabase returns the same field as accessDb and getDb.
        WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The pause, issue and service task maps are raw ArrayMaps, which is why their values
            // are cast on the way out.
            final ArrayMap _collectionWoPause = new ArrayMap();
            final ArrayMap<String, UserEntity> _collectionCreatedByUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnician = new ArrayMap<String, UserEntity>();
            final ArrayMap _collectionIssue = new ArrayMap();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap _collectionServiceTaskDetails = new ArrayMap();
            // Every work order in the page adds its keys once; repeated vehicle, creator or
            // organisation ids collapse to a single map entry.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList<>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              _collectionCreatedByUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                _collectionTechnician.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssue.containsKey(_tmpKey_3)) {
                _collectionIssue.put(_tmpKey_3, new ArrayList<>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList<>());
              }
            }
            _cursor.moveToPosition(-1);
            // fetchWoPauses and the other typed wrappers accept these raw maps through an
            // unchecked conversion and fill them in place.
            WorkOrderDAO_Impl.fetchWoPauses(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUsers(WorkOrderDAO_Impl.this, _collectionCreatedByUser);
            WorkOrderDAO_Impl.fetchUsers(WorkOrderDAO_Impl.this, _collectionTechnician);
            WorkOrderDAO_Impl.fetchIssues(WorkOrderDAO_Impl.this, _collectionIssue);
            WorkOrderDAO_Impl.fetchVehicles(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisations(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetails(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // Each row of the second pass adds one item, so the result keeps the page's ASC order.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item_2;
              final String _tmpWoId;
              _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber;
              _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
              final String _tmpPoNumber;
              if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                _tmpPoNumber = null;
              } else {
                _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
              }
              final String _tmpInvoiceNumber;
              if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                _tmpInvoiceNumber = null;
              } else {
                _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
              }
              final BigDecimal _tmpOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              // getBigDecimalConverter returns the same shared BigDecimal converter as the other
              // accessors.
              _tmpOdo = WorkOrderDAO_Impl.getBigDecimalConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
              final long _tmpOdoValidationDate;
              _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate;
              _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy;
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection;
              _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate;
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate;
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpReminderInstructions;
              if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
                _tmpReminderInstructions = null;
              } else {
                _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
              }
              final String _tmpReminderName;
              if (_cursor.isNull(_cursorIndexOfReminderName)) {
                _tmpReminderName = null;
              } else {
                _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final BigDecimal _tmpTax;
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.getBigDecimalConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
              }
              final BigDecimal _tmpDiscount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              if (_tmp_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = WorkOrderDAO_Impl.getBigDecimalConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              _tmpWoImgName = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              if (_tmpWoImgName == null) {
                // A null image list aborts the page with IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final List<WorkOrderLog> _tmpWorkOrderLogs;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              if (_tmp_4 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_4);
              }
              final List<String> _tmpAssistantTechnician;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              if (_tmp_5 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_5);
              }
              final boolean _tmpSendEmail;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSendEmail);
              _tmpSendEmail = _tmp_6 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = WorkOrderDAO_Impl.getSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_7);
              final WorkOrderEntity _item_1;
              _item_1 = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPauseCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              // The raw map's value is cast to ArrayList; it holds WOPauseEntity items filled by
              // the pause fetch.
              _tmpWoPauseCollection = (ArrayList) _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedByCollection;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedByCollection = _collectionCreatedByUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianCollection;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpTechnicianCollection = _collectionTechnician.get(_tmpKey_9);
              } else {
                _tmpTechnicianCollection = null;
              }
              final ArrayList _tmpIssueCollection;
              final String _tmpKey_10;
              _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpIssueCollection = (ArrayList) _collectionIssue.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleCollection;
              final String _tmpKey_11;
              _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleCollection = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationCollection;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationCollection = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailsCollection = (ArrayList) _collectionServiceTaskDetails.get(_tmpKey_13);
              // Assembled like every other work order result.
              _item_2 = new WorkOrderEntityVehicleOrganisationRef(_item_1,_tmpWoPauseCollection,_tmpCreatedByCollection,_tmpTechnicianCollection,_tmpIssueCollection,_tmpVehicleCollection,_tmpOrganisationCollection,_tmpServiceTaskDetailsCollection);
              _result.add(_item_2);
            }
            WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The one-shot query object is released after the cursor closes.
            _statement.release();
          }
        } finally {
          WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }


  /**
   * The descending page narrowed to the vehicles in listOfVehicleID and searched by searchString.
   * The value passed as requestAll fills the LIMIT placeholder and searchByName fills the OFFSET
   * placeholder, so they act as page size and rows skipped.
   */
  @Override
  public Object getListItemsDesc(final int requestAll, final int searchByName,
      final List<Integer> status, final int sortType, final List<String> listOfVehicleID,
      final String searchString,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" ");
    // Same CTE as the other pages: each work order's non-deleted issue titles joined, wrapped in
    // double quotes and lower-cased.
    _stringBuilder.append("WITH IssueNameTable AS (");
    _stringBuilder.append(" ");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("        woTable.woId AS issueWorkOrderId, ");
    _stringBuilder.append("        LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName ");
    _stringBuilder.append("    FROM ");
    _stringBuilder.append("        WORK_ORDERS AS woTable ");
    _stringBuilder.append("    LEFT JOIN ");
    _stringBuilder.append("        ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3 ");
    _stringBuilder.append("    GROUP BY ");
    _stringBuilder.append("        issueWorkOrderId ");
    _stringBuilder.append(") ");
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("    woTable.* ");
    _stringBuilder.append("FROM ");
    _stringBuilder.append("    WORK_ORDERS AS woTable ");
    _stringBuilder.append("LEFT JOIN ");
    _stringBuilder.append("    IssueNameTable ON issueWorkOrderId = woTable.woId ");
    _stringBuilder.append("WHERE ");
    _stringBuilder.append("    woTable.mAction != 3 ");
    _stringBuilder.append("    AND woTable.status IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    // An empty listOfVehicleID produces IN (), which matches nothing, so the page is empty.
    _stringBuilder.append("    AND woTable.vehId IN (");
    final int _inputSize_1 = listOfVehicleID.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("    AND (issueName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') ");
    _stringBuilder.append("GROUP BY ");
    _stringBuilder.append("    woTable.woId ");
    _stringBuilder.append("ORDER BY ");
    _stringBuilder.append("    ( ");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("        WHEN 1 THEN woTable.createDate ");
    _stringBuilder.append("        WHEN 2 THEN woTable.priority ");
    _stringBuilder.append("        END ");
    // DESC puts the largest createDate or priority first, depending on sortType; other sortType
    // values leave the order unspecified.
    _stringBuilder.append("    ) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Written as 1 + statuses + 3 + vehicles + 1, this equals statuses + vehicles + 5, the same
    // count as the ascending version.
    final int _argCount = 1 + _inputSize + 3 + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Vehicle ids start right after the last status placeholder.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : listOfVehicleID) {
      _statement.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    // With one status and two vehicles, searchString goes to 4 and 5, sortType to 6, requestAll to
    // 7 and searchByName to 8.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 1 + _inputSize + _inputSize_1 + 2;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 1 + _inputSize + _inputSize_1 + 3;
    // requestAll is bound where LIMIT's value goes; for example requestAll 10 and searchByName 0
    // return the first ten matching rows.
    _statement.bindLong(_argIndex, requestAll);
    _argIndex = 1 + _inputSize + _inputSize_1 + 4;
    _statement.bindLong(_argIndex, searchByName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's transaction executor, and the callable opens its own transaction around the
    // main query and all relation loads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap _collectionWoPause = new ArrayMap();
            final ArrayMap<String, UserEntity> _collectionCreatedByUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap _collectionIssues = new ArrayMap();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap _collectionServiceTaskDetailList = new ArrayMap();
            // First pass: collect the keys of all related rows so they can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList<Object>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              _collectionCreatedByUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList<Object>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetailList.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetailList.put(_tmpKey_6, new ArrayList<Object>());
              }
            }
            // Rewind so the second pass reads the first row again.
            _cursor.moveToPosition(-1);
            WorkOrderDAO_Impl.fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionCreatedByUser);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetailList);
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item_2;
              final WorkOrderEntity _tmpWorkOrderEntity;
              final String _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
              final long _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehicleId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
              final String _tmpPoNumber;
              if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                _tmpPoNumber = null;
              } else {
                _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
              }
              final String _tmpInvoiceNumber;
              if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                _tmpInvoiceNumber = null;
              } else {
                _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
              }
              final double _tmp_4;
              _tmp_4 = _cursor.getDouble(_cursorIndexOfOdo);
              final BigDecimal _tmp_5;
              // odo is converted without a NULL check, like every other read of this column.
              _tmp_5 = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_4);
              final long _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpReminderInstructions;
              if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
                _tmpReminderInstructions = null;
              } else {
                _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
              }
              final String _tmpReminderName;
              if (_cursor.isNull(_cursorIndexOfReminderName)) {
                _tmpReminderName = null;
              } else {
                _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final Double _tmpTax;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
              }
              final BigDecimal _tmp_6;
              if (_tmpTax == null) {
                _tmp_6 = null;
              } else {
                _tmp_6 = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpTax);
              }
              final Double _tmpDiscount;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              final BigDecimal _tmp_7;
              if (_tmpDiscount == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDiscount);
              }
              final long _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfWoImgName);
              final List<String> _tmp_9;
              _tmp_9 = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_8);
              if (_tmp_9 == null) {
                // A null image list aborts the page with IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final String _tmpWorkOrderLogs;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              final List<WorkOrderLog> _tmp_10;
              if (_tmpWorkOrderLogs == null) {
                _tmp_10 = null;
              } else {
                // Work order logs are parsed only when the column holds text; NULL gives a null
                // list.
                _tmp_10 = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmpWorkOrderLogs);
              }
              final String _tmpAssistantTechnician;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              final List<String> _tmp_11;
              if (_tmpAssistantTechnician == null) {
                _tmp_11 = null;
              } else {
                _tmp_11 = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmpAssistantTechnician);
              }
              final boolean _tmpSendEmail;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfSendEmail);
              _tmpSendEmail = _tmp_12 != 0;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfSyncStatus);
              final SyncStatus _tmp_14;
              _tmp_14 = WorkOrderDAO_Impl.getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_13);
              // The constructor arguments follow the WORK_ORDERS column order; the converted
              // values take their slots.
              _tmpWorkOrderEntity = new WorkOrderEntity(_tmpWoId, _tmpOrgId, _tmpVehicleId, _tmpWoNumber,
                  _tmpPoNumber, _tmpInvoiceNumber, _tmp_5, _tmpOdoValidationDate, _tmpStatus, _tmpCreateDate,
                  _tmpCreatedBy, _tmpTechnicianId, _tmpDueSelection, _tmpDueDate, _tmpStartDate, _tmpEndDate,
                  _tmpPriority, _tmpReminderInstructions, _tmpReminderName, _tmpServiceId, _tmp_6, _tmp_7,
                  _tmpTotalTime, _tmpType, _tmp_9, _tmpComments, _tmpMAction, _tmp_10, _tmp_11, _tmpSendEmail,
                  _tmp_14);
              final ArrayList _tmpWoPauseCollection;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              _tmpWoPauseCollection = (ArrayList) _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedByUser;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedByUser = _collectionCreatedByUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUser;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpTechnicianUser = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUser = null;
              }
              final ArrayList _tmpIssuesCollection;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpIssuesCollection = (ArrayList) _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicle;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicle = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailListCollection;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailListCollection = (ArrayList) _collectionServiceTaskDetailList.get(_tmpKey_13);
              // Relations are attached in the same order as in the other pages.
              _item_2 = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrderEntity,_tmpWoPauseCollection,_tmpCreatedByUser,_tmpTechnicianUser,_tmpIssuesCollection,_tmpVehicle,_tmpOrganisation,_tmpServiceTaskDetailListCollection);
              _result.add(_item_2);
            }
            // Marked successful only after all rows are built, so an exception while building
            // rolls back and endTransaction still runs.
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // The static accessors that the methods above call on the class, each one handing on to
  // the field or method that it names.
  static BigDecimalRoomTypeConverter __getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  /**
   * Used by the write adapters when they bind syncStatus; returns the eagerly created shared
   * converter.
   */
  static StringToSyncStatusConverter __getStringToSyncStatusConverter(WorkOrderDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  /**
   * Used by the write adapters; goes through the lazy getter, so the first bind that needs user
   * conversion fetches it from the database.
   */
  static UserConverters __getUserConverters(WorkOrderDAO_Impl dao) {
    return dao.__userConverters();
  }

  /**
   * Used by the write adapters for the log column; goes through the lazy getter too.
   */
  static WorkOrderLogConverters __getWorkOrderLogConverters(WorkOrderDAO_Impl dao) {
    return dao.__workOrderLogConverters();
  }

  /**
   * Used by the first ascending page to convert odo, tax and discount; the same instance
   * __getBigDecimalRoomTypeConverter returns.
   */
  static BigDecimalRoomTypeConverter accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  /**
   * Used by the suspend write methods, getAllWOPause, getWOPause, getWorkOrderNumber, the first
   * ascending page and the all-vehicles open count, to reach the database from inside their
   * callables.
   */
  static RoomDatabase accessDb(WorkOrderDAO_Impl dao) {
    return dao.__db;
  }

  /**
   * These access wrappers are used only by the first ascending page; each forwards its map
   * unchanged to the private fetch helper for that relation.
   */
  static void accessFetchIssues(WorkOrderDAO_Impl dao, ArrayMap<String, ArrayList<IssueEntity>> map) {
    dao.__fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(map);
  }

  /**
   * Forwards the organisation map to the private organisation fetch.
   */
  static void accessFetchOrganisations(WorkOrderDAO_Impl dao, LongSparseArray<OrganisationEntity> map) {
    dao.__fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
  }

  /**
   * Forwards the work order id map to the service task detail fetch, which also loads consumed
   * parts, parts and batches.
   */
  static void accessFetchServiceTaskDetails(WorkOrderDAO_Impl dao, ArrayMap<String, ArrayList<ServicePartRef>> map) {
    dao.__fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(map);
  }

  /**
   * Called twice per page, once for the creator map and once for the technician map.
   */
  static void accessFetchUsers(WorkOrderDAO_Impl dao, ArrayMap<String, UserEntity> map) {
    dao.__fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
  }

  /**
   * Forwards the vehicle map to the private vehicle fetch.
   */
  static void accessFetchVehicles(WorkOrderDAO_Impl dao, ArrayMap<String, VehicleEntity> map) {
    dao.__fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
  }

  /**
   * Forwards the pause map to the private pause fetch.
   */
  static void accessFetchWoPauses(WorkOrderDAO_Impl dao, ArrayMap<String, ArrayList<WOPauseEntity>> map) {
    dao.__fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(map);
  }

  /**
   * Used by getAllWOPause and the first ascending page to decode sync status; returns the shared
   * converter.
   */
  static StringToSyncStatusConverter accessStringToSyncStatusConverter(WorkOrderDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  /**
   * Used by getWOPause and updateSyncStatus; the same shared converter as the other sync status
   * accessors.
   */
  static StringToSyncStatusConverter accessSyncStatusConverter(WorkOrderDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  /**
   * Used only by updateSyncStatus, which must hand the acquired statement back to this same
   * object.
   */
  static SharedSQLiteStatement accessUpdateSyncStatusStatement(WorkOrderDAO_Impl dao) {
    return dao.__preparedStmtOfUpdateSyncStatus;
  }

  /**
   * Used by the first ascending page; goes through the lazy user converter getter.
   */
  static UserConverters accessUserConverters(WorkOrderDAO_Impl dao) {
    return dao.__userConverters();
  }

  /**
   * Used only by insertPause.
   */
  static EntityInsertionAdapter<WOPauseEntity> accessWOPauseInsertionAdapter(WorkOrderDAO_Impl dao) {
    return dao.__insertionAdapterOfWOPauseEntity;
  }

  /**
   * Used only by updatePause.
   */
  static EntityDeletionOrUpdateAdapter<WOPauseEntity> accessWOPauseUpdateAdapter(WorkOrderDAO_Impl dao) {
    return dao.__updateAdapterOfWOPauseEntity;
  }

  /**
   * Used by the first ascending page to parse work order logs.
   */
  static WorkOrderLogConverters accessWorkOrderLogConverters(WorkOrderDAO_Impl dao) {
    return dao.__workOrderLogConverters();
  }

  /**
   * Used only by update.
   */
  static EntityDeletionOrUpdateAdapter<WorkOrderEntity> accessWorkOrderUpdateAdapter(WorkOrderDAO_Impl dao) {
    return dao.__updateAdapterOfWorkOrderEntity;
  }

  /**
   * Used only by insert.
   */
  static EntityUpsertionAdapter<WorkOrderEntity> accessWorkOrderUpsertionAdapter(WorkOrderDAO_Impl dao) {
    return dao.__upsertionAdapterOfWorkOrderEntity;
  }

  /**
   * These raw-map wrappers serve the first descending page, both getRecent variants, getRecord and
   * the vehicle-filtered descending page, whose maps are raw or raw-valued.
   */
  static void fetchIssueRelationship(WorkOrderDAO_Impl dao, ArrayMap map) {
    dao.__fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(map);
  }

  /**
   * The typed wrappers named fetchIssues, fetchUsers and so on are used only by the
   * vehicle-filtered ascending page.
   */
  static void fetchIssues(WorkOrderDAO_Impl dao, ArrayMap<String, ArrayList<IssueEntity>> map) {
    dao.__fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(map);
  }

  /**
   * Raw-map callers use this name for the organisation fetch; fetchOrganisations below does the
   * same for the vehicle-filtered ascending page.
   */
  static void fetchOrganisationRelationship(WorkOrderDAO_Impl dao, LongSparseArray<OrganisationEntity> map) {
    dao.__fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
  }

  static void fetchOrganisations(WorkOrderDAO_Impl dao, LongSparseArray<OrganisationEntity> map) {
    dao.__fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
  }

  /**
   * Used by the vehicle-filtered ascending page.
   */
  static void fetchServiceTaskDetails(WorkOrderDAO_Impl dao, ArrayMap<String, ArrayList<ServicePartRef>> map) {
    dao.__fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(map);
  }

  /**
   * Takes a raw map so callers holding ArrayMap<String, ArrayList> can pass it unchanged.
   */
  static void fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl dao, ArrayMap map) {
    dao.__fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(map);
  }

  /**
   * Called twice per load, once for creators and once for technicians.
   */
  static void fetchUserRelationship(WorkOrderDAO_Impl dao, ArrayMap<String, UserEntity> map) {
    dao.__fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
  }

  /**
   * The vehicle-filtered ascending page's user fetch; same target method.
   */
  static void fetchUsers(WorkOrderDAO_Impl dao, ArrayMap<String, UserEntity> map) {
    dao.__fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
  }

  /**
   * Forwards the vehicle map for the raw-map callers.
   */
  static void fetchVehicleRelationship(WorkOrderDAO_Impl dao, ArrayMap<String, VehicleEntity> map) {
    dao.__fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
  }

  /**
   * Forwards the vehicle map for the vehicle-filtered ascending page.
   */
  static void fetchVehicles(WorkOrderDAO_Impl dao, ArrayMap<String, VehicleEntity> map) {
    dao.__fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
  }

  /**
   * Takes a raw map so the pause map with raw ArrayList values can be passed without a cast.
   */
  static void fetchWoPauseRelationship(WorkOrderDAO_Impl dao, ArrayMap map) {
    dao.__fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(map);
  }

  /**
   * The vehicle-filtered ascending page's pause fetch; same target method.
   */
  static void fetchWoPauses(WorkOrderDAO_Impl dao, ArrayMap<String, ArrayList<WOPauseEntity>> map) {
    dao.__fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(map);
  }

  /**
   * Used only by the vehicle-filtered ascending page; the same shared BigDecimal converter.
   */
  static BigDecimalRoomTypeConverter getBigDecimalConverter(WorkOrderDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  /**
   * Used by the descending pages, both getRecent variants and getRecord.
   */
  static BigDecimalRoomTypeConverter getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  /**
   * Used only by the vehicle-filtered ascending page; returns the same database as accessDb and
   * getDb.
   */
  static RoomDatabase getDatabase(WorkOrderDAO_Impl dao) {
    return dao.__db;
  }

  /**
   * Used by the descending pages, the count flows other than the all-vehicles open count, both
   * getRecent variants and getRecord.
   */
  static RoomDatabase getDb(WorkOrderDAO_Impl dao) {
    return dao.__db;
  }

  /**
   * Used by the descending pages, both getRecent variants and getRecord to decode sync status.
   */
  static StringToSyncStatusConverter getStringToSyncStatusConverter(WorkOrderDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  /**
   * Used only by the vehicle-filtered ascending page; the same shared converter.
   */
  static StringToSyncStatusConverter getSyncStatusConverter(WorkOrderDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  /**
   * Used by most read paths for image name and assistant technician lists; goes through the lazy
   * getter.
   */
  static UserConverters getUserConverters(WorkOrderDAO_Impl dao) {
    return dao.__userConverters();
  }

  /**
   * Used by most read paths to parse work order logs; goes through the lazy getter.
   */
  static WorkOrderLogConverters getWorkOrderLogConverters(WorkOrderDAO_Impl dao) {
    return dao.__workOrderLogConverters();
  }
}
