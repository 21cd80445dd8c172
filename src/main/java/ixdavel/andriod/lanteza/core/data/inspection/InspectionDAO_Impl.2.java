package ixdavel.andriod.lanteza.core.data.inspection;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.RenviToEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;

/**
 * Room-backed implementation of InspectionDAO. It holds one prepared adapter or statement per kind
 * of write, all built once here against the same database.
 */
public final class InspectionDAO_Impl implements InspectionDAO {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<InspectionDetailEntity> __insertionAdapterOfInspectionDetailEntity;
    private final EntityInsertionAdapter<DalvoVoEntity> __insertionAdapterOfDalvoVoEntity;
    private final EntityInsertionAdapter<InspectionTaskEntity> __insertionAdapterOfInspectionTaskEntity;
    private final EntityInsertionAdapter<InspectionScheduleEntity> __insertionAdapterOfInspectionScheduleEntity;
    private final EntityDeletionOrUpdateAdapter<InspectionDetailEntity> __updateAdapterOfInspectionDetailEntity;
    private final EntityDeletionOrUpdateAdapter<InspectionTaskEntity> __updateAdapterOfInspectionTaskEntity;
    private final EntityDeletionOrUpdateAdapter<DalvoVoEntity> __updateAdapterOfDalvoVoEntity;
    private final EntityDeletionOrUpdateAdapter<InspectionScheduleEntity> __updateAdapterOfInspectionScheduleEntity;
    private final EntityDeletionOrUpdateAdapter<RenviToEntity> __updateAdapterOfRenviToEntity;
    /**
     * These three statements are compiled once and reused on each call instead of being prepared
     * every time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleForForm;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;
    private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle;
    private final EntityUpsertionAdapter<RenviToEntity> __upsertionAdapterOfRenviToEntity;

    /**
     * Every adapter is tied to this database, and together they cover every write: insert, update,
     * flag and upsert.
     */
    public InspectionDAO_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfInspectionDetailEntity = new EntityInsertionAdapter<InspectionDetailEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes any row with the same key and writes this one in its
                // place. Nothing of the old row is merged in: every column takes the value bound
                // below.
                return "INSERT OR REPLACE INTO `INSPECTION_DETAILS` (`inspectionDetailId`,`inspectionId`,`taskId`,`orgId`,`pass`,`value`,`inspectionImage`,`comments`,`mAction`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionDetailEntity entity) {
                // Bind positions match the column list in createQuery one to one. Adding or
                // reordering a column means shifting every index after it. Fields bound with
                // bindString and no null check must never be null, since the Android statement
                // rejects a null string.
                statement.bindString(1, entity.getInspectionDetailId());
                statement.bindString(2, entity.getInspectionId());
                statement.bindString(3, entity.getTaskId());
                statement.bindLong(4, entity.getOrgId());
                statement.bindLong(5, entity.getPass());
                statement.bindString(6, entity.getValue());
                // The image list is flattened into one string column, so each write replaces the
                // whole list rather than adding to it.
                statement.bindString(7, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getInspectionImage()));
                statement.bindString(8, entity.getComments());
                statement.bindLong(9, entity.getMAction());
            }
        };
        __insertionAdapterOfDalvoVoEntity = new EntityInsertionAdapter<DalvoVoEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `INSPECTION_FORMS` (`formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DalvoVoEntity entity) {
                statement.bindString(1, entity.getFormId());
                // Nullable columns get an explicit SQL NULL, because bindString cannot take null.
                if (entity.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDescription());
                }
                statement.bindString(3, entity.getFormName());
                statement.bindLong(4, entity.getOrgId());
                if (entity.getSignRequired() == null) {
                    statement.bindNull(5);
                } else {
                    // Bound as its int value. A null stays SQL NULL rather than becoming 0, so
                    // "not set" and 0 remain distinct in the table.
                    statement.bindLong(5, entity.getSignRequired().intValue());
                }
                if (entity.getOdoRequired() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOdoRequired().intValue());
                }
                statement.bindString(7, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getTaskIds()));
                statement.bindLong(8, entity.getMAction());
                // Stored as the text the converter returns, so reading it back depends on the same
                // converter mapping.
                statement.bindString(9, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        };
        __insertionAdapterOfInspectionTaskEntity = new EntityInsertionAdapter<InspectionTaskEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `INSPECTION_TASKS` (`taskId`,`orgId`,`taskName`,`description`,`imageRequired`,`passRequired`,`valueRequired`,`mAction`,`syncStatus`,`passMandatory`,`imageMandatory`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionTaskEntity entity) {
                statement.bindString(1, entity.getTaskId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getTaskName());
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                statement.bindLong(5, entity.getImageRequired());
                statement.bindLong(6, entity.getPassRequired());
                statement.bindLong(7, entity.getValueRequired());
                statement.bindLong(8, entity.getMAction());
                statement.bindString(9, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                statement.bindLong(10, entity.getPassMandatory());
                statement.bindLong(11, entity.getImageMandatory());
            }
        };
        // Nineteen columns and nineteen placeholders. The bind below must cover each index exactly
        // once, or a column silently keeps NULL.
        __insertionAdapterOfInspectionScheduleEntity = new EntityInsertionAdapter<InspectionScheduleEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `INSPECTION_SCHEDULE` (`inspectionScheduleId`,`dalvoVoId`,`orgId`,`vehId`,`lastInspectionDate`,`lastInspectionOdo`,`dueDays`,`dueDaysUnit`,`dueOdo`,`dueOnOdo`,`dueOnDate`,`daysThreshold`,`daysThresholdUnit`,`odoThreshold`,`emails`,`recurring`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionScheduleEntity entity) {
                statement.bindString(1, entity.getInspectionScheduleId());
                statement.bindString(2, entity.getDalvoVoId());
                statement.bindLong(3, entity.getOrgId());
                statement.bindString(4, entity.getVehId());
                statement.bindLong(5, entity.getLastInspectionDate());
                // Odometer figures go in through bindDouble as REAL. They are kept only to double
                // precision, about 15 to 17 significant digits.
                statement.bindDouble(6, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getLastInspectionOdo()));
                statement.bindLong(7, entity.getDueDays());
                statement.bindLong(8, entity.getDueDaysUnit());
                statement.bindDouble(9, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getDueOdo()));
                // Two-step null handling. A null dueOnOdo and a null converter result both end up
                // as SQL NULL, never as 0.0.
                Double dueOnOdoValue;
                if (entity.getDueOnOdo() == null) {
                    dueOnOdoValue = null;
                } else {
                    dueOnOdoValue = InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getDueOnOdo());
                }
                if (dueOnOdoValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, dueOnOdoValue);
                }
                if (entity.getDueOnDate() == null) {
                    statement.bindNull(11);
                } else {
                    // Unboxed only after the null check; passing a null Long to bindLong would
                    // throw.
                    statement.bindLong(11, entity.getDueOnDate());
                }
                statement.bindLong(12, entity.getDaysThreshold());
                statement.bindLong(13, entity.getDaysThresholdUnit());
                statement.bindDouble(14, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getOdoThreshold()));
                // The whole e-mail list is stored as one string, with the same conversion as the
                // other list columns.
                statement.bindString(15, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getEmails()));
                statement.bindLong(16, entity.getRecurring());
                if (entity.getComments() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getComments());
                }
                statement.bindLong(18, entity.getMAction());
                statement.bindString(19, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        };
        // The update adapters find the row only by primary key. Any other field the entity carries
        // is written over the stored value.
        __updateAdapterOfInspectionDetailEntity = new EntityDeletionOrUpdateAdapter<InspectionDetailEntity>(database) {
            @Override
            protected String createQuery() {
                // The key column is rewritten too, but with the same id that the WHERE clause
                // matches, so it never changes. OR REPLACE means a clash on another unique
                // constraint deletes the clashing row instead of failing.
                return "UPDATE OR REPLACE `INSPECTION_DETAILS` SET `inspectionDetailId` = ?,`inspectionId` = ?,`taskId` = ?,`orgId` = ?,`pass` = ?,`value` = ?,`inspectionImage` = ?,`comments` = ?,`mAction` = ? WHERE `inspectionDetailId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionDetailEntity entity) {
                statement.bindString(1, entity.getInspectionDetailId());
                statement.bindString(2, entity.getInspectionId());
                statement.bindString(3, entity.getTaskId());
                statement.bindLong(4, entity.getOrgId());
                statement.bindLong(5, entity.getPass());
                statement.bindString(6, entity.getValue());
                statement.bindString(7, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getInspectionImage()));
                statement.bindString(8, entity.getComments());
                statement.bindLong(9, entity.getMAction());
                // Position 10 is the WHERE key, bound from the same id as position 1. An id with
                // no stored row updates nothing and raises no error.
                statement.bindString(10, entity.getInspectionDetailId());
            }
        };
        __updateAdapterOfInspectionTaskEntity = new EntityDeletionOrUpdateAdapter<InspectionTaskEntity>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `INSPECTION_TASKS` SET `taskId` = ?,`orgId` = ?,`taskName` = ?,`description` = ?,`imageRequired` = ?,`passRequired` = ?,`valueRequired` = ?,`mAction` = ?,`syncStatus` = ?,`passMandatory` = ?,`imageMandatory` = ? WHERE `taskId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionTaskEntity entity) {
                statement.bindString(1, entity.getTaskId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getTaskName());
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                statement.bindLong(5, entity.getImageRequired());
                statement.bindLong(6, entity.getPassRequired());
                statement.bindLong(7, entity.getValueRequired());
                statement.bindLong(8, entity.getMAction());
                statement.bindString(9, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                statement.bindLong(10, entity.getPassMandatory());
                statement.bindLong(11, entity.getImageMandatory());
                // Position 12 is the WHERE key, equal to position 1, so the task id in the row
                // stays as it was.
                statement.bindString(12, entity.getTaskId());
            }
        };
        __updateAdapterOfDalvoVoEntity = new EntityDeletionOrUpdateAdapter<DalvoVoEntity>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `INSPECTION_FORMS` SET `formId` = ?,`description` = ?,`formName` = ?,`orgId` = ?,`signRequired` = ?,`odoRequired` = ?,`taskIds` = ?,`mAction` = ?,`syncStatus` = ? WHERE `formId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DalvoVoEntity entity) {
                statement.bindString(1, entity.getFormId());
                if (entity.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDescription());
                }
                statement.bindString(3, entity.getFormName());
                statement.bindLong(4, entity.getOrgId());
                if (entity.getSignRequired() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getSignRequired().intValue());
                }
                if (entity.getOdoRequired() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOdoRequired().intValue());
                }
                statement.bindString(7, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getTaskIds()));
                statement.bindLong(8, entity.getMAction());
                statement.bindString(9, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // Position 10 is the WHERE key, equal to position 1. A form id not in the table
                // leaves it unchanged.
                statement.bindString(10, entity.getFormId());
            }
        };
        __updateAdapterOfInspectionScheduleEntity = new EntityDeletionOrUpdateAdapter<InspectionScheduleEntity>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `INSPECTION_SCHEDULE` SET `inspectionScheduleId` = ?,`dalvoVoId` = ?,`orgId` = ?,`vehId` = ?,`lastInspectionDate` = ?,`lastInspectionOdo` = ?,`dueDays` = ?,`dueDaysUnit` = ?,`dueOdo` = ?,`dueOnOdo` = ?,`dueOnDate` = ?,`daysThreshold` = ?,`daysThresholdUnit` = ?,`odoThreshold` = ?,`emails` = ?,`recurring` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `inspectionScheduleId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionScheduleEntity entity) {
                statement.bindString(1, entity.getInspectionScheduleId());
                statement.bindString(2, entity.getDalvoVoId());
                statement.bindLong(3, entity.getOrgId());
                statement.bindString(4, entity.getVehId());
                statement.bindLong(5, entity.getLastInspectionDate());
                statement.bindDouble(6, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getLastInspectionOdo()));
                statement.bindLong(7, entity.getDueDays());
                statement.bindLong(8, entity.getDueDaysUnit());
                statement.bindDouble(9, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getDueOdo()));
                // Same null handling as the insert. Either null path gives SQL NULL in dueOnOdo.
                Double dueOnOdoValue;
                if (entity.getDueOnOdo() == null) {
                    dueOnOdoValue = null;
                } else {
                    dueOnOdoValue = InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getDueOnOdo());
                }
                if (dueOnOdoValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, dueOnOdoValue);
                }
                if (entity.getDueOnDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getDueOnDate());
                }
                statement.bindLong(12, entity.getDaysThreshold());
                statement.bindLong(13, entity.getDaysThresholdUnit());
                statement.bindDouble(14, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getOdoThreshold()));
                statement.bindString(15, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getEmails()));
                statement.bindLong(16, entity.getRecurring());
                if (entity.getComments() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getComments());
                }
                statement.bindLong(18, entity.getMAction());
                statement.bindString(19, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // Position 20 is the WHERE key, equal to position 1. The schedule's id never
                // changes through this update.
                statement.bindString(20, entity.getInspectionScheduleId());
            }
        };
        // This update differs from the one inside the upsert below because it carries OR REPLACE.
        // The two are not interchangeable when a write could clash on a unique column.
        __updateAdapterOfRenviToEntity = new EntityDeletionOrUpdateAdapter<RenviToEntity>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `INSPECTIONS` SET `inspectionId` = ?,`formId` = ?,`inspectionBy` = ?,`inspectionDate` = ?,`orgId` = ?,`signature` = ?,`startTime` = ?,`endTime` = ?,`vehId` = ?,`odo` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `inspectionId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RenviToEntity entity) {
                statement.bindString(1, entity.getInspectionId());
                // formId may be null on a submission, unlike on schedules, where dalvoVoId
                // is bound without a null check.
                if (entity.getFormId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFormId());
                }
                statement.bindString(3, entity.getInspectionBy());
                statement.bindLong(4, entity.getInspectionDate());
                statement.bindLong(5, entity.getOrgId());
                if (entity.getSignature() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSignature());
                }
                // Start and end times are optional. Each null is stored as SQL NULL, and only a
                // non-null value is unboxed.
                if (entity.getStartTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getEndTime());
                }
                statement.bindString(9, entity.getVehId());
                // A missing odometer reading is stored as SQL NULL, never as 0.0, so it cannot be
                // mistaken for a real reading of zero.
                Double odoValue;
                if (entity.getOdo() == null) {
                    odoValue = null;
                } else {
                    odoValue = InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getOdo());
                }
                if (odoValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, odoValue);
                }
                if (entity.getComments() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getComments());
                }
                statement.bindLong(12, entity.getMAction());
                statement.bindString(13, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                // Position 14 is the WHERE key, equal to position 1. Only the inspection with this
                // id is touched.
                statement.bindString(14, entity.getInspectionId());
            }
        };
        __preparedStmtOfDeleteInspectionScheduleForForm = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Despite the method name, no row is removed. Every schedule row for this form
                // keeps its data and only gets mAction set to 3. A form id with no schedules
                // changes nothing.
                return "UPDATE INSPECTION_SCHEDULE set mAction = 3 where dalvoVoId = ?";
            }
        };
        __preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No row is deleted here either. Each inspection of the vehicle stays in the table
                // with mAction set to 3, so it still shows up in any query that does not filter on
                // mAction.
                return "Update INSPECTIONS set mAction = 3 where vehId = ?";
            }
        };
        __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Flags every schedule row of the vehicle with mAction 3 and leaves all its other
                // columns as they were.
                return "Update INSPECTION_SCHEDULE set mAction = 3 where vehId = ?";
            }
        };
        // Plain insert, with an update of the existing row as the fallback
        __upsertionAdapterOfRenviToEntity = new EntityUpsertionAdapter<RenviToEntity>(new EntityInsertionAdapter<RenviToEntity>(database) {
            @Override
            protected String createQuery() {
                // Plain INSERT with no conflict clause, so a duplicate inspectionId raises a
                // constraint error that the upsert turns into the update below. Unlike the INSERT
                // OR REPLACE writes above, the existing row is never deleted first.
                return "INSERT INTO `INSPECTIONS` (`inspectionId`,`formId`,`inspectionBy`,`inspectionDate`,`orgId`,`signature`,`startTime`,`endTime`,`vehId`,`odo`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RenviToEntity entity) {
                statement.bindString(1, entity.getInspectionId());
                if (entity.getFormId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFormId());
                }
                statement.bindString(3, entity.getInspectionBy());
                statement.bindLong(4, entity.getInspectionDate());
                statement.bindLong(5, entity.getOrgId());
                if (entity.getSignature() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSignature());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getEndTime());
                }
                // vehId has no null check, so every submission written must carry a vehicle id.
                statement.bindString(9, entity.getVehId());
                Double odoValue;
                if (entity.getOdo() == null) {
                    odoValue = null;
                } else {
                    odoValue = InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getOdo());
                }
                if (odoValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, odoValue);
                }
                if (entity.getComments() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getComments());
                }
                // mAction is written exactly as the caller set it. This adapter does not reset it,
                // so a row flagged with 3 and upserted keeps whatever value the entity holds.
                statement.bindLong(12, entity.getMAction());
                statement.bindString(13, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        }, new EntityDeletionOrUpdateAdapter<RenviToEntity>(database) {
            @Override
            protected String createQuery() {
                // No OR REPLACE here, so if this update clashes with some other unique constraint
                // it fails rather than deleting the other row.
                return "UPDATE `INSPECTIONS` SET `inspectionId` = ?,`formId` = ?,`inspectionBy` = ?,`inspectionDate` = ?,`orgId` = ?,`signature` = ?,`startTime` = ?,`endTime` = ?,`vehId` = ?,`odo` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `inspectionId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RenviToEntity entity) {
                statement.bindString(1, entity.getInspectionId());
                if (entity.getFormId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFormId());
                }
                statement.bindString(3, entity.getInspectionBy());
                statement.bindLong(4, entity.getInspectionDate());
                statement.bindLong(5, entity.getOrgId());
                if (entity.getSignature() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSignature());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getEndTime());
                }
                statement.bindString(9, entity.getVehId());
                Double odoValue;
                if (entity.getOdo() == null) {
                    odoValue = null;
                } else {
                    odoValue = InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getOdo());
                }
                if (odoValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, odoValue);
                }
                if (entity.getComments() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getComments());
                }
                statement.bindLong(12, entity.getMAction());
                statement.bindString(13, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                statement.bindString(14, entity.getInspectionId());
            }
        });
    }
}
