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

/**
 * Maps WorkOrderEntity rows to the WORK_ORDERS table and WOPauseEntity rows to the WO_PAUSE table.
 * Every bind method fills 1-based placeholders in the same order as the column list in its SQL, so
 * adding, removing or reordering a column means changing both the query and the bind indexes
 * together.
 */
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
    /**
     * These four converters are not assigned in the constructor. They stay null until they are
     * looked up from the database.
     */
    private VehicleConverters __vehicleConverters;

    private WorkOrderLogConverters __workOrderLogConverters;

    private CustomFieldConverter __customFieldConverter;

    private UserConverters __userConverters;

    /**
     * These two converters are created directly with the DAO rather than fetched from the
     * database.
     */
    private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

    private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

    private final RoomDatabase __db;

    private final EntityDeletionOrUpdateAdapter<WorkOrderEntity> __updateAdapterOfWorkOrderEntity;

    private final EntityInsertionAdapter<WOPauseEntity> __insertionAdapterOfWOPauseEntity;

    private final EntityDeletionOrUpdateAdapter<WOPauseEntity> __updateAdapterOfWOPauseEntity;

    private final EntityUpsertionAdapter<WorkOrderEntity> __upsertionAdapterOfWorkOrderEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

    /**
     * All adapters and shared statements are built once here and reused by every DAO call on this
     * instance.
     */
    public WorkOrderDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWOPauseEntity = new EntityInsertionAdapter<WOPauseEntity>(__db) {
            @Override
            protected String createQuery() {
                // If a row with the same key already exists, INSERT OR REPLACE deletes it and
                // inserts this one, so inserting a pause twice keeps only the second copy.
                return "INSERT OR REPLACE INTO `WO_PAUSE` (`pauseId`,`woId`,`orgId`,`vehId`,`startTime`,`reason`,`endTime`,`pauseTime`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WOPauseEntity entity) {
                // The non-nullable columns (pauseId, woId, vehId, reason) are bound with no null
                // check, so their getters must return values. Only the work order binders below
                // carry bindNull branches.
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
            }
        };
        this.__updateAdapterOfWOPauseEntity = new EntityDeletionOrUpdateAdapter<WOPauseEntity>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that would collide with the new values is removed instead
                // of the update failing. The WHERE key is the same pauseId as the first SET value,
                // so the row keeps its identity.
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
                // Placeholder 11 is the WHERE key, placed after the ten SET values.
                statement.bindString(11, entity.getPauseId());
            }
        };
        this.__updateAdapterOfWorkOrderEntity = new EntityDeletionOrUpdateAdapter<WorkOrderEntity>(__db) {
            @Override
            protected String createQuery() {
                // This query has 31 SET columns followed by the woId key at placeholder 32. Unlike
                // the update used by the upsert, it carries OR REPLACE, so a colliding row is
                // removed rather than the update failing.
                return "UPDATE OR REPLACE `WORK_ORDERS` SET `woId` = ?,`orgId` = ?,`vehId` = ?,`woNumber` = ?,`poNumber` = ?,`invoiceNumber` = ?,`odo` = ?,`odoValidationDate` = ?,`status` = ?,`createDate` = ?,`createdBy` = ?,`technicianId` = ?,`dueSelection` = ?,`dueDate` = ?,`startDate` = ?,`endDate` = ?,`priority` = ?,`reminderInstructions` = ?,`reminderName` = ?,`serviceId` = ?,`tax` = ?,`discount` = ?,`totalTime` = ?,`type` = ?,`woImgName` = ?,`comments` = ?,`mAction` = ?,`workOrderLogs` = ?,`assistantTechnician` = ?,`sendEmail` = ?,`syncStatus` = ? WHERE `woId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WorkOrderEntity entity) {
                statement.bindString(1, entity.getWoId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getVehId());
                statement.bindString(4, entity.getWoNumber());
                // Nullable text columns are bound as SQL NULL rather than passed to bindString.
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
                // odo is stored as REAL through the converter and has no null branch. tax and
                // discount below do have one, so only those two may be null.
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
                // The null check happens before conversion, so the converter never receives null
                // and a missing tax is stored as NULL rather than as a number.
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
                // The image name list is converted with no null check. The converted string must
                // be non-null because bindString is used directly.
                statement.bindString(25, WorkOrderDAO_Impl.__getUserConverters(WorkOrderDAO_Impl.this).fromList(entity.getWoImgName()));
                if (entity.getComments() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getComments());
                }
                statement.bindLong(27, entity.getMAction());
                // Here the converter is called even when the log is null, and its result is
                // checked instead. A null result is stored as NULL.
                final String _tmp_2 = WorkOrderDAO_Impl.__getWorkOrderLogConverters(WorkOrderDAO_Impl.this).fromLog(entity.getWorkOrderLogs());
                if (_tmp_2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_2);
                }
                final String _tmp_3;
                // The assistant technician list is checked both before and after conversion, so
                // either a null list or a null converted string ends up as NULL.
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
                // false.
                final int _tmp_4;
                _tmp_4 = entity.getSendEmail() ? 1 : 0;
                statement.bindLong(30, _tmp_4);
                // syncStatus is stored in its string form, and the update statement at 209 must
                // bind a value in the same form.
                statement.bindString(31, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // The key is the entity's own woId, the same value as placeholder 1, so the update
                // never moves the row to another key.
                statement.bindString(32, entity.getWoId());
            }
        };
        this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // All work orders of the vehicle stay in the table. Only their mAction is set to
                // 3, so a query that should skip these rows has to filter on mAction.
                final String _query = "Update WORK_ORDERS set mAction = 3 where vehId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new syncStatus and placeholder 2 is the woId. The statement
                // is compiled once and shared, so each use must bind both values again.
                final String _query = "Update WORK_ORDERS set syncStatus = ? where woId = ?";
                return _query;
            }
        };
        // This upsert runs the plain INSERT first and falls back to the UPDATE below when that
        // insert hits a constraint conflict. Because neither statement uses OR REPLACE, an
        // existing row is updated in place rather than deleted and inserted again.
        this.__upsertionAdapterOfWorkOrderEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<WorkOrderEntity>(__db) {
            @Override
            protected String createQuery() {
                // 31 columns and 31 placeholders, with no key binding, in the same order as the
                // update statement minus its WHERE value.
                return "INSERT INTO `WORK_ORDERS` (`woId`,`orgId`,`vehId`,`woNumber`,`poNumber`,`invoiceNumber`,`odo`,`odoValidationDate`,`status`,`createDate`,`createdBy`,`technicianId`,`dueSelection`,`dueDate`,`startDate`,`endDate`,`priority`,`reminderInstructions`,`reminderName`,`serviceId`,`tax`,`discount`,`totalTime`,`type`,`woImgName`,`comments`,`mAction`,`workOrderLogs`,`assistantTechnician`,`sendEmail`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WorkOrderEntity entity) {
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
                // The insert binding stops at placeholder 31. The update binding that follows adds
                // the woId key as placeholder 32.
                statement.bindString(31, WorkOrderDAO_Impl.__getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        }, new EntityDeletionOrUpdateAdapter<WorkOrderEntity>(__db) {
            @Override
            protected String createQuery() {
                // This is a plain UPDATE that the upsert uses after an insert conflict. A
                // collision on another unique column makes it fail instead of removing the other
                // row.
                return "UPDATE `WORK_ORDERS` SET `woId` = ?,`orgId` = ?,`vehId` = ?,`woNumber` = ?,`poNumber` = ?,`invoiceNumber` = ?,`odo` = ?,`odoValidationDate` = ?,`status` = ?,`createDate` = ?,`createdBy` = ?,`technicianId` = ?,`dueSelection` = ?,`dueDate` = ?,`startDate` = ?,`endDate` = ?,`priority` = ?,`reminderInstructions` = ?,`reminderName` = ?,`serviceId` = ?,`tax` = ?,`discount` = ?,`totalTime` = ?,`type` = ?,`woImgName` = ?,`comments` = ?,`mAction` = ?,`workOrderLogs` = ?,`assistantTechnician` = ?,`sendEmail` = ?,`syncStatus` = ? WHERE `woId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    WorkOrderEntity entity) {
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
                statement.bindString(32, entity.getWoId());
            }
        });
    }

    // Lazily fetches the converter registered with the database.
    private synchronized CustomFieldConverter __customFieldConverter() {
        // The method is synchronized so that concurrent first calls store and return a single
        // converter instance.
        if (__customFieldConverter == null) {
            __customFieldConverter = __db.getTypeConverter(CustomFieldConverter.class);
        }
        return __customFieldConverter;
    }
}
