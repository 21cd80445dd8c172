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
import androidx.sqlite.db.SupportSQLiteStatement;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionDetailWithTask;
import androidx.room.CoroutinesRoom;
import java.util.Arrays;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef;
import kotlinx.coroutines.flow.Flow;
import androidx.annotation.NonNull;
import android.os.CancellationSignal;
import androidx.annotation.Nullable;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskAndFormItem;

/**
 * The unchecked warning covers the raw ArrayList map, the raw ArrayMap cast in getRecent(vehId)
 * and the raw List values built for additional documents in the user and vehicle fetchers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  // The database every statement, cursor and transaction in this class runs against. It is also
  // handed to each adapter and shared statement in the constructor, so all of them compile against
  // the same connection pool.
  private final RoomDatabase __db;



  // Cached UserConverters instance, null until __userConverters() first asks the database for it.
  // It is read only through that synchronized getter or the static accessors that call it, so two
  // threads cannot both see null and fetch it twice. It converts the list columns (images, task
  // ids, emails, group ids, form names) and the licence and document columns of USERS.
  private UserConverters __userConverters;

  // Cached VehicleConverters instance, filled lazily by __vehicleConverters() in the same way as
  // the user converters. The only reader is the vehicle fetcher, which uses it to turn the
  // additionalDocuments column into a list.
  private VehicleConverters __vehicleConverters;




  // Created with the DAO rather than fetched from the database. It maps SyncStatus to the text
  // stored in the syncStatus columns of forms, tasks, schedules, submissions, users and vehicles,
  // and back again on every read.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();



  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Insertion adapter for INSPECTION_DETAILS, used only by insertAllSubmissionDetails. Its INSERT
  // OR REPLACE means that sending a detail again with the same unique key overwrites the stored
  // row instead of failing.
  private final EntityInsertionAdapter<InspectionDetailEntity> __insertionAdapterOfInspectionDetailEntity;

  // Insertion adapter for INSPECTION_FORMS, shared by insertInspectionForm for one entity and
  // insertAllForms for a list.
  private final EntityInsertionAdapter<InspectionFormEntity> __insertionAdapterOfInspectionFormEntity;

  // Insertion adapter for INSPECTION_TASKS, shared by insertInspectionTask and insertAllTasks.
  private final EntityInsertionAdapter<InspectionTaskEntity> __insertionAdapterOfInspectionTaskEntity;

  // Insertion adapter for INSPECTION_SCHEDULE, used by insertInspectionSchedule. The list version,
  // insertAllSchedules, delegates to the interface's DefaultImpls, so it is not routed through
  // this adapter here.
  private final EntityInsertionAdapter<InspectionScheduleEntity> __insertionAdapterOfInspectionScheduleEntity;

  // Update adapter for INSPECTION_DETAILS, matched on inspectionDetailId.
  // updateAllSubmissionDetails reaches it through the static accessor below.
  private final EntityDeletionOrUpdateAdapter<InspectionDetailEntity> __updateAdapterOfInspectionDetailEntity;

  // Update adapter for INSPECTION_TASKS, matched on taskId and used by updateInspectionTask.
  private final EntityDeletionOrUpdateAdapter<InspectionTaskEntity> __updateAdapterOfInspectionTaskEntity;

  // Update adapter for INSPECTION_FORMS, matched on formId and used by updateInspectionForm.
  private final EntityDeletionOrUpdateAdapter<InspectionFormEntity> __updateAdapterOfInspectionFormEntity;

  // Update adapter for INSPECTION_SCHEDULE, matched on inspectionScheduleId and used by
  // updateInspectionSchedule.
  private final EntityDeletionOrUpdateAdapter<InspectionScheduleEntity> __updateAdapterOfInspectionScheduleEntity;

  // Update adapter for INSPECTIONS, matched on inspectionId and used by
  // updateInspectionSubmission. It is separate from the UPDATE held inside the upsertion adapter,
  // and unlike that one its SQL carries OR REPLACE.
  private final EntityDeletionOrUpdateAdapter<InspectionSubmissionEntity> __updateAdapterOfInspectionSubmissionEntity;


  // Reusable UPDATE that sets mAction to 3 on every schedule with a given dalvoVoId, used by
  // deleteInspectionScheduleForForm.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleForForm;



  // Reusable UPDATE that sets mAction to 3 on every INSPECTIONS row of one vehicle, used by
  // deleteRecordsForVehicle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  // Reusable UPDATE that sets mAction to 3 on every schedule of one vehicle, used by
  // deleteInspectionScheduleRecordsForVehicle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle;

  // Insert-or-update adapter for INSPECTIONS, used only by insertInspectionSubmission. No plain
  // insertion adapter for submissions exists in this class, so single submission writes either
  // upsert here or update through the update adapter.
  private final EntityUpsertionAdapter<InspectionSubmissionEntity> __upsertionAdapterOfInspectionSubmissionEntity;


    // Builds every adapter and shared statement up front against the given database. Each
    // anonymous subclass supplies its SQL through createQuery and copies entity fields into
    // positional parameters in bind. The bind methods reach the converters through the static
    // accessors at the bottom, so UserConverters is fetched from the database on the first bind
    // that needs it, not here.
    public InspectionDAO_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfInspectionDetailEntity = new EntityInsertionAdapter<InspectionDetailEntity>(database) {
            @Override
            protected String createQuery() {
                // Parameter positions follow this column list, from 1 for inspectionDetailId to 9
                // for mAction, and bind below must keep exactly that order. Under OR REPLACE, a
                // row clashing on a unique column is deleted before the new one is written.
                return "INSERT OR REPLACE INTO `INSPECTION_DETAILS` (`inspectionDetailId`,`inspectionId`,`taskId`,`orgId`,`pass`,`value`,`inspectionImage`,`comments`,`mAction`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionDetailEntity entity) {
                // Every column of this entity is bound with no null check, so each getter used
                // here has to return a value. The framework SQLite statement rejects a null passed
                // to bindString with an IllegalArgumentException, which aborts the whole batch
                // insert and its transaction.
                statement.bindString(1, entity.getInspectionDetailId());
                statement.bindString(2, entity.getInspectionId());
                statement.bindString(3, entity.getTaskId());
                statement.bindLong(4, entity.getOrgId());
                // pass is an int widened to long. The submission list queries later join details
                // on pass = 0, so the value stored here decides which details take part in those
                // joins.
                statement.bindLong(5, entity.getPass());
                statement.bindString(6, entity.getValue());
                // The image list is flattened into one string with UserConverters.fromList. The
                // detail fetcher turns it back with toList and throws if that returns null, so the
                // two conversions have to round-trip for every stored value.
                statement.bindString(7, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getInspectionImage()));
                statement.bindString(8, entity.getComments());
                statement.bindLong(9, entity.getMAction());
            }
        };
        __insertionAdapterOfInspectionFormEntity = new EntityInsertionAdapter<InspectionFormEntity>(database) {
            @Override
            protected String createQuery() {
                // Nine columns. description, signRequired and odoRequired may be NULL and are
                // bound through the null checks below; all the other columns are bound directly.
                return "INSERT OR REPLACE INTO `INSPECTION_FORMS` (`formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionFormEntity entity) {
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
                    // signRequired is a boxed Integer. The null branch above keeps intValue from
                    // throwing, and the value is widened to long for bindLong, so an entity
                    // holding 1 stores 1.
                    statement.bindLong(5, entity.getSignRequired().intValue());
                }
                if (entity.getOdoRequired() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOdoRequired().intValue());
                }
                // taskIds is stored as a single string. The two task-with-forms queries join a
                // form to a task only when this text contains the taskId as a substring, so every
                // id has to appear verbatim in the converted string.
                statement.bindString(7, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getTaskIds()));
                statement.bindLong(8, entity.getMAction());
                // SyncStatus is written as the text produced by toSyncStatusString. Every reader
                // maps it back with fromSyncStatusString, so both directions must agree on the
                // spelling.
                statement.bindString(9, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
            }
        };
        __insertionAdapterOfInspectionTaskEntity = new EntityInsertionAdapter<InspectionTaskEntity>(database) {
            @Override
            protected String createQuery() {
                // Eleven columns. description is the only one bound with a null check.
                // passMandatory and imageMandatory come after syncStatus, so they take bind
                // positions 10 and 11 and those positions must follow the column order here.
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
                // The required and mandatory flags are plain ints stored as integers. Nothing in
                // this class checks their range; readers get back exactly what was written.
                statement.bindLong(5, entity.getImageRequired());
                statement.bindLong(6, entity.getPassRequired());
                statement.bindLong(7, entity.getValueRequired());
                statement.bindLong(8, entity.getMAction());
                statement.bindString(9, InspectionDAO_Impl.accessSyncStatusConverter(InspectionDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
                statement.bindLong(10, entity.getPassMandatory());
                statement.bindLong(11, entity.getImageMandatory());
            }
        };
        __insertionAdapterOfInspectionScheduleEntity = new EntityInsertionAdapter<InspectionScheduleEntity>(database) {
            @Override
            protected String createQuery() {
                // Nineteen columns. The entity's inspectionFormId is written to the column named
                // dalvoVoId, and that column is the one every schedule query joins to
                // INSPECTION_FORMS.formId and the one deleteInspectionScheduleForForm filters on.
                return "INSERT OR REPLACE INTO `INSPECTION_SCHEDULE` (`inspectionScheduleId`,`dalvoVoId`,`orgId`,`vehId`,`lastInspectionDate`,`lastInspectionOdo`,`dueDays`,`dueDaysUnit`,`dueOdo`,`dueOnOdo`,`dueOnDate`,`daysThreshold`,`daysThresholdUnit`,`odoThreshold`,`emails`,`recurring`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionScheduleEntity entity) {
                statement.bindString(1, entity.getInspectionScheduleId());
                statement.bindString(2, entity.getInspectionFormId());
                statement.bindLong(3, entity.getOrgId());
                statement.bindString(4, entity.getVehId());
                // lastInspectionDate is stored as an integer. The progress queries subtract it, as
                // stored, from strftime('%s','now'), the current Unix time in seconds, and divide
                // by days expressed in seconds.
                statement.bindLong(5, entity.getLastInspectionDate());
                statement.bindDouble(6, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getLastInspectionOdo()));
                statement.bindLong(7, entity.getDueDays());
                statement.bindLong(8, entity.getDueDaysUnit());
                statement.bindDouble(9, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getDueOdo()));
                // dueOnOdo is optional. It is converted only when present and then bound either as
                // NULL or as the double, so a schedule without an odometer target keeps NULL
                // rather than 0.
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
                // dueOnDate is a boxed Long. NULL is stored when it is absent, and readers rebuild
                // the null through isNull.
                if (entity.getDueOnDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getDueOnDate());
                }
                statement.bindLong(12, entity.getDaysThreshold());
                statement.bindLong(13, entity.getDaysThresholdUnit());
                statement.bindDouble(14, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getOdoThreshold()));
                // The email list is flattened with fromList. Every schedule reader throws
                // IllegalStateException if toList returns null for the stored text.
                statement.bindString(15, InspectionDAO_Impl.accessUserConverters(InspectionDAO_Impl.this).fromList(entity.getEmails()));
                // recurring is stored as an int. The progress SQL checks recurring = 1 to choose
                // between the since-last-inspection odometer formula and the absolute one.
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
        __updateAdapterOfInspectionDetailEntity = new EntityDeletionOrUpdateAdapter<InspectionDetailEntity>(database) {
            @Override
            protected String createQuery() {
                // Matches on inspectionDetailId and rewrites all nine columns, the key included.
                // OR REPLACE lets the update remove another row that would clash on a unique
                // column instead of failing. The count that handle and handleMultiple return is
                // ignored by the callers in this class.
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
                // Parameter 10 feeds the WHERE clause with the same id as parameter 1, so the
                // updated row is the one whose key equals the entity's own. An entity whose id is
                // not stored changes nothing and raises no error.
                statement.bindString(10, entity.getInspectionDetailId());
            }
        };
        __updateAdapterOfInspectionTaskEntity = new EntityDeletionOrUpdateAdapter<InspectionTaskEntity>(database) {
            @Override
            protected String createQuery() {
                // Twelve parameters: the eleven task columns, then the taskId again for the WHERE
                // clause. The update therefore cannot move a task to another id.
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
                // WHERE parameter. An entity whose taskId is absent from the table updates no row.
                statement.bindString(12, entity.getTaskId());
            }
        };
        __updateAdapterOfInspectionFormEntity = new EntityDeletionOrUpdateAdapter<InspectionFormEntity>(database) {
            @Override
            protected String createQuery() {
                // Ten parameters for INSPECTION_FORMS, matched on formId. The nullable columns
                // follow the same null handling as the insertion adapter.
                return "UPDATE OR REPLACE `INSPECTION_FORMS` SET `formId` = ?,`description` = ?,`formName` = ?,`orgId` = ?,`signRequired` = ?,`odoRequired` = ?,`taskIds` = ?,`mAction` = ?,`syncStatus` = ? WHERE `formId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionFormEntity entity) {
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
                // WHERE parameter, equal to the formId bound at position 1.
                statement.bindString(10, entity.getFormId());
            }
        };
        __updateAdapterOfInspectionScheduleEntity = new EntityDeletionOrUpdateAdapter<InspectionScheduleEntity>(database) {
            @Override
            protected String createQuery() {
                // Twenty parameters: the nineteen schedule columns, then inspectionScheduleId for
                // the WHERE clause. The form id is written to dalvoVoId exactly as the insert
                // does.
                return "UPDATE OR REPLACE `INSPECTION_SCHEDULE` SET `inspectionScheduleId` = ?,`dalvoVoId` = ?,`orgId` = ?,`vehId` = ?,`lastInspectionDate` = ?,`lastInspectionOdo` = ?,`dueDays` = ?,`dueDaysUnit` = ?,`dueOdo` = ?,`dueOnOdo` = ?,`dueOnDate` = ?,`daysThreshold` = ?,`daysThresholdUnit` = ?,`odoThreshold` = ?,`emails` = ?,`recurring` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `inspectionScheduleId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionScheduleEntity entity) {
                statement.bindString(1, entity.getInspectionScheduleId());
                statement.bindString(2, entity.getInspectionFormId());
                statement.bindLong(3, entity.getOrgId());
                statement.bindString(4, entity.getVehId());
                statement.bindLong(5, entity.getLastInspectionDate());
                statement.bindDouble(6, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getLastInspectionOdo()));
                statement.bindLong(7, entity.getDueDays());
                statement.bindLong(8, entity.getDueDaysUnit());
                statement.bindDouble(9, InspectionDAO_Impl.accessBigDecimalConverter(InspectionDAO_Impl.this).toDouble(entity.getDueOdo()));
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
                // WHERE parameter. An unknown inspectionScheduleId leaves the table unchanged.
                statement.bindString(20, entity.getInspectionScheduleId());
            }
        };
        __updateAdapterOfInspectionSubmissionEntity = new EntityDeletionOrUpdateAdapter<InspectionSubmissionEntity>(database) {
            @Override
            protected String createQuery() {
                // Fourteen parameters for INSPECTIONS, matched on inspectionId. formId, signature,
                // startTime, endTime, odo and comments may be NULL; inspectionBy and vehId are
                // bound without a check.
                return "UPDATE OR REPLACE `INSPECTIONS` SET `inspectionId` = ?,`formId` = ?,`inspectionBy` = ?,`inspectionDate` = ?,`orgId` = ?,`signature` = ?,`startTime` = ?,`endTime` = ?,`vehId` = ?,`odo` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `inspectionId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionSubmissionEntity entity) {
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
                // odo is converted only when present, so a submission with no reading keeps NULL.
                // The form-and-vehicle query later filters on odo >= 0, which a NULL never
                // satisfies.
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
                // WHERE parameter, the same inspectionId as parameter 1.
                statement.bindString(14, entity.getInspectionId());
            }
        };
        // SharedSQLiteStatement compiles this UPDATE once and hands out the same statement through
        // acquire and release. Each caller binds parameter 1 again before executing and must
        // release afterwards so that the next caller can reuse it.
        __preparedStmtOfDeleteInspectionScheduleForForm = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Marks every schedule of the given form with mAction 3 and deletes nothing. The
                // schedule reads here that filter on mAction != 3 then leave these rows out, while
                // getAllSchedules and getInspectionSchedule still return them.
                return "UPDATE INSPECTION_SCHEDULE set mAction = 3 where dalvoVoId = ?";
            }
        };
        __preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets mAction 3 on all submissions of one vehicle. Their INSPECTION_DETAILS rows
                // are not touched, and getAllSubmissions and getInspectionSubmission, which have
                // no mAction filter, still return the marked submissions.
                return "Update INSPECTIONS set mAction = 3 where vehId = ?";
            }
        };
        __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets mAction 3 on every schedule of one vehicle, whatever its form. Schedules of
                // other vehicles that use the same form are unaffected.
                return "Update INSPECTION_SCHEDULE set mAction = 3 where vehId = ?";
            }
        };
        // Plain insert, with an update of the existing row as the fallback
        __upsertionAdapterOfInspectionSubmissionEntity = new EntityUpsertionAdapter<InspectionSubmissionEntity>(new EntityInsertionAdapter<InspectionSubmissionEntity>(database) {
            @Override
            protected String createQuery() {
                // Plain INSERT without OR REPLACE: a clash on a unique key raises a constraint
                // error, and that error is what makes the upsert adapter run the UPDATE below.
                // With OR REPLACE the insert would always succeed and the fallback would never be
                // reached.
                return "INSERT INTO `INSPECTIONS` (`inspectionId`,`formId`,`inspectionBy`,`inspectionDate`,`orgId`,`signature`,`startTime`,`endTime`,`vehId`,`odo`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionSubmissionEntity entity) {
                // Binds the same thirteen columns as the fallback UPDATE, minus the WHERE key, so
                // both paths store identical values.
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
            }
        }, new EntityDeletionOrUpdateAdapter<InspectionSubmissionEntity>(database) {
            @Override
            protected String createQuery() {
                // Fallback UPDATE matched on inspectionId, run only when the insert above failed
                // on a unique constraint. It carries no OR REPLACE, so a clash on some other
                // unique column would surface as an error.
                return "UPDATE `INSPECTIONS` SET `inspectionId` = ?,`formId` = ?,`inspectionBy` = ?,`inspectionDate` = ?,`orgId` = ?,`signature` = ?,`startTime` = ?,`endTime` = ?,`vehId` = ?,`odo` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `inspectionId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InspectionSubmissionEntity entity) {
                // The field order matches the insert above, and parameter 14 repeats the id for
                // the WHERE clause.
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
                // WHERE parameter. The update rewrites the row whose inspectionId equals the
                // entity's own.
                statement.bindString(14, entity.getInspectionId());
            }
        });
    }


  // Fills each list in _map, keyed by inspectionId, with that inspection's INSPECTION_DETAILS rows
  // paired with their task. Callers must first put an empty ArrayList under every key, because
  // rows are only appended to lists that already exist; a key with no details keeps its empty
  // list. Tasks are loaded with one extra batched query over every taskId seen in the result.
  private void __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(
      final ArrayMap<String, ArrayList<InspectionDetailWithTask>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to look up. Returning early avoids building an IN () query with no parameters and
    // leaves every list empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // The true flag marks the values as relation lists, which RelationUtil handles differently
      // from single entities when it splits the map into chunks of at most 999 keys. Each chunk
      // re-enters this method and so takes the single-query path below.
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKey) -> {
        __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are selected in a fixed order and read by position below: 0 inspectionDetailId, 1
    // inspectionId, 2 taskId, and so on up to 8 mAction. Adding or moving a column here means
    // renumbering every positional getter in this method.
    _stringBuilder.append("SELECT `inspectionDetailId`,`inspectionId`,`taskId`,`orgId`,`pass`,`value`,`inspectionImage`,`comments`,`mAction` FROM `INSPECTION_DETAILS` WHERE `inspectionId` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas, so three keys give IN (?,?,?).
    // The key set is then bound in the same iteration order, starting at position 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The zero stands for parameters other than the keys, of which this query has none; the
    // statement therefore carries exactly one parameter per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The cursor stays open while the task query below runs and is walked twice. Passing true
    // allows DBUtil to copy the rows into memory before they are read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      // A result of -1 means the key column is missing from the result. The method then returns
      // with the lists untouched, and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Task ids seen among the details, each mapped to null until the task fetcher fills it.
      // ArrayMap keeps one entry per id, so ten details that share a task add one key to the
      // lookup.
      final ArrayMap<String, InspectionTaskEntity> _tmpMapTasks = new ArrayMap<String, InspectionTaskEntity>();
      while (_cursor.moveToNext()) {
        // Position 2 is taskId in the SELECT above. Reading the id during this first pass lets all
        // tasks be fetched before any detail object is built.
        _tmpMapTasks.put(_cursor.getString(2), null);
      }
      // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0.
      _cursor.moveToPosition(-1);
      // Fills _tmpMapTasks by taskId with a single batched query. Ids that have no task row stay
      // null.
      __fetchRelationshipINSPECTIONTASKSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionTaskEntity(_tmpMapTasks);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The IN list was built from _map's keys, so each row's inspectionId normally finds a
        // list. The null check only skips rows whose key has no list.
        final List<InspectionDetailWithTask> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InspectionDetailWithTask _item_1;
          final String _tmpInspectionDetailId;
          _tmpInspectionDetailId = _cursor.getString(0);
          final String _tmpInspectionId;
          _tmpInspectionId = _cursor.getString(1);
          final String _tmpTaskId;
          _tmpTaskId = _cursor.getString(2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(3);
          final int _tmpPass;
          _tmpPass = _cursor.getInt(4);
          final String _tmpValue;
          _tmpValue = _cursor.getString(5);
          final List<String> _tmpInspectionImage;
          final String _tmp;
          _tmp = _cursor.getString(6);
          _tmpInspectionImage = __userConverters().toList(_tmp);
          // The image column must convert to a non-null list. A null from toList aborts the whole
          // read with IllegalStateException rather than producing a detail without images.
          if (_tmpInspectionImage == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final String _tmpComments;
          _tmpComments = _cursor.getString(7);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(8);
          final InspectionDetailEntity _tmpInspectionDetail = new InspectionDetailEntity(_tmpInspectionDetailId,_tmpInspectionId,_tmpTaskId,_tmpOrgId,_tmpPass,_tmpValue,_tmpInspectionImage,_tmpComments,_tmpMAction);
          // The task is looked up by the same taskId. A detail whose task row is missing gets a
          // null task, not an error.
          final InspectionTaskEntity _tmpRelation_1 = _tmpMapTasks.get(_cursor.getString(2));
          _item_1 = new InspectionDetailWithTask(_tmpInspectionDetail,_tmpRelation_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null value in _map, keyed by formId, with the INSPECTION_FORMS row of that id.
  // Keys with no row stay mapped to null, which callers pass on as a missing form. The schedule
  // readers, getRecent and getInspectionSubmission use this fetcher.
  private void __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(
      final ArrayMap<String, InspectionFormEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // false because each key maps to one form, not to a list; RelationUtil runs the lookup in
      // chunks of at most 999 keys.
      RelationUtil.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Fixed column order read by position below: 0 formId, 1 description, 2 formName, 3 orgId, 4
    // signRequired, 5 odoRequired, 6 taskIds, 7 mAction, 8 syncStatus.
    _stringBuilder.append("SELECT `formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus` FROM `INSPECTION_FORMS` WHERE `formId` IN (");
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
    // false: the cursor is walked once and no nested query runs while it is open, so no in-memory
    // copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "formId");
      // When the formId column is missing, the map keeps its null placeholders and callers see
      // every form as missing.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose formId is not a requested key. A matching row overwrites the null
        // placeholder, so if several rows shared one formId the last one read would be kept.
        if (_map.containsKey(_tmpKey)) {
          final InspectionFormEntity _item_1;
          final String _tmpFormId;
          _tmpFormId = _cursor.getString(0);
          final String _tmpDescription;
          // description is nullable, so NULL is carried through instead of being read as an empty
          // value.
          if (_cursor.isNull(1)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(1);
          }
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(3);
          final Integer _tmpSignRequired;
          // signRequired and odoRequired become boxed Integers so that NULL survives the read;
          // getInt alone would give 0.
          if (_cursor.isNull(4)) {
            _tmpSignRequired = null;
          } else {
            _tmpSignRequired = _cursor.getInt(4);
          }
          final Integer _tmpOdoRequired;
          if (_cursor.isNull(5)) {
            _tmpOdoRequired = null;
          } else {
            _tmpOdoRequired = _cursor.getInt(5);
          }
          final List<String> _tmpTaskIds;
          final String _tmp;
          _tmp = _cursor.getString(6);
          _tmpTaskIds = __userConverters().toList(_tmp);
          // taskIds must convert to a list. A null result aborts the whole relation load, and with
          // it the query that called this fetcher.
          if (_tmpTaskIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(8);
          // syncStatus text goes back through the same converter that wrote it.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _item_1 = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same lookup as the form fetcher above, column for column. The two paged submission list
  // queries call this copy and the other readers call the first one, so a change to how forms are
  // read has to be made in both.
  private void __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity_1(
      final ArrayMap<String, InspectionFormEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // Chunks recurse into this copy, not into the other form fetcher.
      RelationUtil.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity_1(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus` FROM `INSPECTION_FORMS` WHERE `formId` IN (");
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
      // Missing key column: the map keeps its null placeholders and the forms come back missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "formId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final InspectionFormEntity _item_1;
          final String _tmpFormId;
          _tmpFormId = _cursor.getString(0);
          final String _tmpDescription;
          if (_cursor.isNull(1)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(1);
          }
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(3);
          final Integer _tmpSignRequired;
          if (_cursor.isNull(4)) {
            _tmpSignRequired = null;
          } else {
            _tmpSignRequired = _cursor.getInt(4);
          }
          final Integer _tmpOdoRequired;
          if (_cursor.isNull(5)) {
            _tmpOdoRequired = null;
          } else {
            _tmpOdoRequired = _cursor.getInt(5);
          }
          final List<String> _tmpTaskIds;
          final String _tmp;
          _tmp = _cursor.getString(6);
          _tmpTaskIds = __userConverters().toList(_tmp);
          if (_tmpTaskIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(8);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _item_1 = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          // Replaces the null placeholder for this formId with the built form.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a taskId-keyed map with INSPECTION_TASKS rows. Its only caller is the detail fetcher,
  // which collects the task ids from the details first.
  private void __fetchRelationshipINSPECTIONTASKSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionTaskEntity(
      final ArrayMap<String, InspectionTaskEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // Chunks of at most 999 task ids each run the single-query path below.
      RelationUtil.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipINSPECTIONTASKSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionTaskEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven columns in a fixed order, read by position: 0 taskId through 10 imageMandatory.
    // syncStatus sits at 8, before the two mandatory flags.
    _stringBuilder.append("SELECT `taskId`,`orgId`,`taskName`,`description`,`imageRequired`,`passRequired`,`valueRequired`,`mAction`,`syncStatus`,`passMandatory`,`imageMandatory` FROM `INSPECTION_TASKS` WHERE `taskId` IN (");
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
      // A missing taskId column leaves every task null, so each detail built afterwards carries a
      // null task.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final InspectionTaskEntity _item_1;
          final String _tmpTaskId;
          _tmpTaskId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpTaskName;
          _tmpTaskName = _cursor.getString(2);
          final String _tmpDescription;
          // description is the only nullable task column; the flags and names are read directly.
          if (_cursor.isNull(3)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(3);
          }
          final int _tmpImageRequired;
          _tmpImageRequired = _cursor.getInt(4);
          final int _tmpPassRequired;
          _tmpPassRequired = _cursor.getInt(5);
          final int _tmpValueRequired;
          _tmpValueRequired = _cursor.getInt(6);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(8);
          // The syncStatus text is mapped back to the enum with the shared converter.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          final int _tmpPassMandatory;
          _tmpPassMandatory = _cursor.getInt(9);
          final int _tmpImageMandatory;
          _tmpImageMandatory = _cursor.getInt(10);
          _item_1 = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
          // Each found task replaces its null placeholder, keyed by the id read from the row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a vehId-keyed map with each vehicle's MAX_ODO row, whose maxOdo is held as a BigDecimal;
  // vehicles without a row stay null. The schedule readers call it next to the vehicle fetcher
  // with the same set of vehIds.
  private void __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(
      final ArrayMap<String, VehicleMaxOdoEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Two columns only: position 0 is vehId and position 1 is maxOdo.
    _stringBuilder.append("SELECT `vehId`,`maxOdo` FROM `MAX_ODO` WHERE `vehId` IN (");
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
      // A missing vehId column leaves every max-odometer entry null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final VehicleMaxOdoEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(0);
          final BigDecimal _tmpMaxOdo;
          final double _tmp;
          // maxOdo is read with getDouble and converted with fromDouble, with no isNull check,
          // unlike the optional double columns elsewhere in this class.
          _tmp = _cursor.getDouble(1);
          _tmpMaxOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          _item_1 = new VehicleMaxOdoEntity(_tmpVehId,_tmpMaxOdo);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The same lookup, keyed by the numeric orgId in a LongSparseArray. keyAt walks the keys in
  // ascending order to bind them, and keys without an ORGANISATION row keep their null value.
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // LongSparseArray has its own chunking helper; each chunk of at most 999 ids re-enters this
      // method.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (__mapKey) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty-three columns in a fixed order, from 0 orgId to 22 mAction. The positional reads
    // below depend on this exact sequence.
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids with bindLong by index, because LongSparseArray offers no key set to iterate
    // the way the string maps do.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is read as a long to match the LongSparseArray keys. containsKey then accepts
        // only ids that were requested.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final OrganisationEntity _item_1;
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(0);
          final String _tmpOrgImg;
          if (_cursor.isNull(1)) {
            _tmpOrgImg = null;
          } else {
            _tmpOrgImg = _cursor.getString(1);
          }
          final String _tmpOrgName;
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
          // distance, volume, consumption, currency, orgName and country are read without a null
          // check; the other text columns keep NULL as null.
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
          if (_cursor.isNull(16)) {
            // dailyTimesheetRequired and the other flag columns are boxed Integers, so NULL stays
            // distinct from 0.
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
          // mAction is read as a plain int. This fetcher does not filter organisations by it, so
          // marked organisations are still attached.
          _tmpMAction = _cursor.getInt(22);
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a userId-keyed map with USERS rows. The submission readers key it by inspectionBy, so
  // each inspection's submitter comes back as a UserEntity, or as null when no user row exists.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty-six columns in a fixed order, from 0 userId to 25 workorderEnabled. The positional
    // reads below follow it.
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
      // A missing userId column leaves every submitter null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(0);
          final String _tmpName;
          _tmpName = _cursor.getString(1);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(2);
          final String _tmpPhone;
          if (_cursor.isNull(3)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(3);
          }
          final String _tmpAlternatePhone;
          if (_cursor.isNull(4)) {
            _tmpAlternatePhone = null;
          } else {
            _tmpAlternatePhone = _cursor.getString(4);
          }
          final String _tmpHomeAddress;
          if (_cursor.isNull(5)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _cursor.getString(5);
          }
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(6);
          final int _tmpUserActive;
          _tmpUserActive = _cursor.getInt(7);
          final String _tmpManagerId;
          if (_cursor.isNull(8)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _cursor.getString(8);
          }
          final String _tmpManagerName;
          if (_cursor.isNull(9)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _cursor.getString(9);
          }
          final int _tmpOrgId;
          // orgId is read with getInt here, whereas the other fetchers read orgId with getLong.
          _tmpOrgId = _cursor.getInt(10);
          final String _tmpComments;
          if (_cursor.isNull(11)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(11);
          }
          final String _tmpUserImg;
          if (_cursor.isNull(12)) {
            _tmpUserImg = null;
          } else {
            _tmpUserImg = _cursor.getString(12);
          }
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          if (_cursor.isNull(13)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(13);
          }
          // licenseInfo is only parsed when the column holds text; a NULL column gives a null
          // LicenseInfo without calling the converter.
          if (_tmp == null) {
            _tmpLicenseInfo = null;
          } else {
            _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
          }
          final String _tmpLicenseImg;
          if (_cursor.isNull(14)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(14);
          }
          final List _tmpAdditionalDocument;
          final String _tmp_1;
          if (_cursor.isNull(15)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(15);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocument = null;
          } else {
            // additionalDocumentUsers becomes a raw List through UserConverters. A NULL column
            // skips the conversion and gives null.
            _tmpAdditionalDocument = __userConverters().toAdditionalDocument(_tmp_1);
          }
          final Long _tmpJoiningDate;
          if (_cursor.isNull(16)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(16);
          }
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(17)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(17);
          }
          if (_tmp_2 == null) {
            _tmpHourlyRate = null;
          } else {
            // hourlyRate is optional. It is read as a boxed Double so that NULL is kept, and only
            // then converted to BigDecimal.
            _tmpHourlyRate = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final String _tmpWorkingDays;
          if (_cursor.isNull(18)) {
            _tmpWorkingDays = null;
          } else {
            _tmpWorkingDays = _cursor.getString(18);
          }
          final String _tmpStartingTime;
          if (_cursor.isNull(19)) {
            _tmpStartingTime = null;
          } else {
            _tmpStartingTime = _cursor.getString(19);
          }
          final String _tmpEndingTime;
          if (_cursor.isNull(20)) {
            _tmpEndingTime = null;
          } else {
            _tmpEndingTime = _cursor.getString(20);
          }
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          // currentUser is stored as an integer; any non-zero value reads as true, so both 1 and 2
          // give true.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(22);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(23);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(24)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(24);
          }
          if (_tmp_5 == null) {
            _tmpGroupIds = null;
          } else {
            // groupIds may be NULL and then stays null. This is the only list column in this class
            // that tolerates NULL without throwing.
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(25);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocument,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }


  // Blocking lookup of the schedule for one vehicle and form whose mAction is not 3. It returns
  // the first matching row with its form, vehicle, max odometer and organisation, or null when
  // there is none. It runs on the caller's thread with no transaction of its own, and the progress
  // slot of the result is null.
  @Override
  public InspectionScheduleVehicleOrganisationRef checkIfInspectionScheduleExists(String vehId,
      String inspectionFormId) {
    // dalvoVoId holds the form id, because the schedule adapters write getInspectionFormId into
    // that column.
    final String _sql = "Select * from INSPECTION_SCHEDULE where vehId = ? and dalvoVoId = ? and mAction != 3";
    // Two parameters: vehId at position 1 and the form id at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, inspectionFormId);
    // Fails fast when called from inside a suspending transaction, where this blocking read must
    // not run.
    __db.assertNotSuspendingTransaction();
    // true allows DBUtil to copy the rows into memory, since the cursor stays open while the four
    // relation queries below run.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // The throwing variant means a schema without one of these columns fails here with an
      // exception rather than returning partial data.
      final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
      final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
      final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
      final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
      final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
      final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
      final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
      final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // One lookup map per relation. The forms and the two vehicle maps are keyed by string ids,
      // and organisations by the long orgId.
      final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
      final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
      // The first pass reads only the key columns. The vehicle id goes into two maps because both
      // VEHICLE and MAX_ODO are looked up by vehId.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
        _collectionInspectionForm.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicle.put(_tmpKey_1, null);
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
        _collectionMaxOdo.put(_tmpKey_2, null);
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisation.put(_tmpKey_3, null);
      }
      // Rewinds so that moveToFirst below reads the first row again after the relation queries.
      _cursor.moveToPosition(-1);
      // Each fetcher runs one IN query per map, or more when a map holds over 999 keys, and
      // replaces the null placeholders with loaded rows.
      __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      final InspectionScheduleVehicleOrganisationRef _result;
      // Only the first row becomes the result. If several live schedules share this vehicle and
      // form, the others still contribute keys to the relation maps but are not returned.
      if (_cursor.moveToFirst()) {
        final InspectionScheduleEntity _tmpInspectionSchedule;
        final String _tmpInspectionScheduleId;
        _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
        final String _tmpInspectionFormId;
        _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpLastInspectionDate;
        _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
        final BigDecimal _tmpLastInspectionOdo;
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
        // lastInspectionOdo, dueOdo and odoThreshold are read as primitive doubles with no NULL
        // check and converted to BigDecimal.
        _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final int _tmpDueDays;
        _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
        final int _tmpDueDaysUnit;
        _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
        final BigDecimal _tmpDueOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
        _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final BigDecimal _tmpDueOnOdo;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        // dueOnOdo stays null when the column is NULL; only a stored value goes through
        // fromDouble.
        if (_tmp_2 == null) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        }
        final Long _tmpDueOnDate;
        if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
          _tmpDueOnDate = null;
        } else {
          _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
        }
        final int _tmpDaysThreshold;
        _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
        final int _tmpDaysThresholdUnit;
        _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
        final BigDecimal _tmpOdoThreshold;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
        _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final List<String> _tmpEmails;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmp_5;
        _tmp_5 = __userConverters().toList(_tmp_4);
        // A null email list aborts the lookup with IllegalStateException.
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpEmails = _tmp_5;
        }
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final InspectionFormEntity _tmpInspectionForm_1;
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfInspectionFormId);
        // Each relation is looked up again by the row's key; a key whose row was not found yields
        // null in the result.
        _tmpInspectionForm_1 = _collectionInspectionForm.get(_tmpKey_4);
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicle.get(_tmpKey_5);
        final VehicleMaxOdoEntity _tmpMaxOdo;
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
        _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_6);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_7;
        _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisation.get(_tmpKey_7);
        // The null in third position is the progress, which only the paged list queries compute.
        _result = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionForm_1,null,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query object in every case, including when an
      // exception was thrown above.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of the per-form schedule update. CoroutinesRoom.execute with true runs the
  // callable within a transaction, and the begin and end pair inside nests within it.
  @Override
  public Object deleteInspectionScheduleForForm(final String inspectionFormId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must be bound again here, because a
        // previous caller's parameter may still be set on it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionScheduleForForm.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, inspectionFormId);
        try {
          __db.beginTransaction();
          try {
            // Returns the number of schedules changed, which is ignored; a form with no schedules
            // completes normally.
            _stmt.executeUpdateDelete();
            // Only marked successful after the UPDATE ran. An exception skips this, so
            // endTransaction rolls the change back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction has ended, and in a finally block so that a failed
          // update still frees the statement.
          __preparedStmtOfDeleteInspectionScheduleForForm.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking form that marks every schedule of one vehicle with mAction 3 inside its own
  // transaction.
  @Override
  public void deleteInspectionScheduleRecordsForVehicle(final String vehId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        // Every schedule of the vehicle is changed at once; the returned count is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement for reuse even when the update threw.
      __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle.release(_stmt);
    }
  }

  // Fills a vehId-keyed map with VEHICLE rows. Every composite reader here calls it, for schedules
  // and submissions alike; keys without a vehicle row stay null.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch the relation in chunks.
    if (_map.size() > 999) {
      // Chunks of at most 999 vehicle ids each run the single-query path below.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirty-seven columns in a fixed order. The named index constants below repeat that order and
    // must change along with it.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The indexes are fixed positions taken from the SELECT list, not looked up by name, so they
      // are only valid for this exact query text.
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
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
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
            // The only use of VehicleConverters in this class; the NULL check above means it is
            // never called with null.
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
          // primaryMeter is read without a null check, unlike the other optional text columns of
          // the vehicle.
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
            // startingOdo and the tyre pressures are optional doubles; NULL stays null instead of
            // becoming 0.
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
          // purchasePrice is read as a primitive double with no NULL check and then converted.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // currentActiveVeh is stored as an integer; any non-zero value reads as true.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Lazily fetches the UserConverters instance that the database holds. Because the method is
  // synchronized, concurrent first calls fetch it once and all later calls return the cached
  // field.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Same lazy fetch for VehicleConverters, used only by the vehicle fetcher.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Lists the converter classes this DAO takes from the database with getTypeConverter. The lazy
  // getters above depend on instances of both being available from the database; the BigDecimal
  // and SyncStatus converters are created here and are not listed.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class,
        VehicleConverters.class);
  }


  // Blocking form that sets mAction 3 on every submission of the given vehicle, inside its own
  // transaction.
  @Override
  public void deleteRecordsForVehicle(final String vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is ignored; a vehicle with no submissions completes normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Observes every INSPECTION_FORMS row, those with mAction 3 included, and emits a new list
  // whenever the table changes. The pooled query object is reused for every run and only released
  // when the callable is finalized.
  @Override
  public Flow<List<InspectionFormEntity>> getAllForms() {
    final String _sql = "Select * from INSPECTION_FORMS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction. The table name array is what the
    // invalidation tracker watches to decide when to re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTION_FORMS"}, new Callable<List<InspectionFormEntity>>() {
      @Override
      @NonNull
      public List<InspectionFormEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of columns returned
          // by SELECT * does not matter.
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndex(_cursor, "formId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfFormName = CursorUtil.getColumnIndex(_cursor, "formName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfSignRequired = CursorUtil.getColumnIndex(_cursor, "signRequired");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndex(_cursor, "odoRequired");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndex(_cursor, "taskIds");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          // getCount presizes the list, so it never has to grow while rows are added.
          final List<InspectionFormEntity> _result = new ArrayList<InspectionFormEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionFormEntity _item;
            final String _tmpFormId;
            _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFormName;
            _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final Integer _tmpSignRequired;
            if (_cursor.isNull(_cursorIndexOfSignRequired)) {
              _tmpSignRequired = null;
            } else {
              _tmpSignRequired = _cursor.getInt(_cursorIndexOfSignRequired);
            }
            final Integer _tmpOdoRequired;
            if (_cursor.isNull(_cursorIndexOfOdoRequired)) {
              _tmpOdoRequired = null;
            } else {
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            }
            final List<String> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            // Each form's taskIds must convert to a non-null list; otherwise the emission fails
            // with IllegalStateException.
            final List<String> _tmp_1 = __userConverters().toList(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpTaskIds = _tmp_1;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            _item = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          // The cursor is closed each run, but the statement is kept, because the flow can run
          // this callable again.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than after each run, since the same RoomSQLiteQuery
      // is needed for every re-query of the flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every INSPECTION_SCHEDULE row, including those with mAction 3, with no relations
  // attached and no progress computed.
  @Override
  public Flow<List<InspectionScheduleEntity>> getAllSchedules() {
    final String _sql = "Select * from INSPECTION_SCHEDULE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTION_SCHEDULE"}, new Callable<List<InspectionScheduleEntity>>() {
      @Override
      @NonNull
      public List<InspectionScheduleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndex(_cursor, "inspectionScheduleId");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndex(_cursor, "dalvoVoId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
          final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndex(_cursor, "lastInspectionDate");
          final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndex(_cursor, "lastInspectionOdo");
          final int _cursorIndexOfDueDays = CursorUtil.getColumnIndex(_cursor, "dueDays");
          final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndex(_cursor, "dueDaysUnit");
          final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndex(_cursor, "dueOdo");
          final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndex(_cursor, "dueOnOdo");
          final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndex(_cursor, "dueOnDate");
          final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndex(_cursor, "daysThreshold");
          final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndex(_cursor, "daysThresholdUnit");
          final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndex(_cursor, "odoThreshold");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndex(_cursor, "emails");
          final int _cursorIndexOfRecurring = CursorUtil.getColumnIndex(_cursor, "recurring");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final List<InspectionScheduleEntity> _result = new ArrayList<InspectionScheduleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionScheduleEntity _item;
            final String _tmpInspectionScheduleId;
            _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
            final String _tmpInspectionFormId;
            _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpLastInspectionDate;
            _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
            final BigDecimal _tmpLastInspectionOdo;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
            _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final int _tmpDueDays;
            _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
            final int _tmpDueDaysUnit;
            _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
            final BigDecimal _tmpDueOdo;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
            _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final Double _tmpDueOnOdo;
            // dueOnOdo is read into a boxed Double first so that NULL is kept, then converted only
            // when present.
            if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
              _tmpDueOnOdo = null;
            } else {
              _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
            }
            final BigDecimal _tmp_2;
            if (_tmpDueOnOdo == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
            }
            final Long _tmpDueOnDate;
            if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
              _tmpDueOnDate = null;
            } else {
              _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
            }
            final int _tmpDaysThreshold;
            _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
            final int _tmpDaysThresholdUnit;
            _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
            final BigDecimal _tmpOdoThreshold;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
            _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final List<String> _tmpEmails;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
            // The email list must convert to a non-null list, or the emission fails.
            final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpEmails = _tmp_5;
            }
            final int _tmpRecurring;
            _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
            _item = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmp_2,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the flow's callable is discarded.
        _statement.release();
      }
    });
  }

  // Observes every INSPECTIONS row, including those with mAction 3, as bare entities with no form,
  // details, user, vehicle or organisation attached.
  @Override
  public Flow<List<InspectionSubmissionEntity>> getAllSubmissions() {
    final String _sql = "Select * from INSPECTIONS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTIONS"}, new Callable<List<InspectionSubmissionEntity>>() {
      @Override
      @NonNull
      public List<InspectionSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndex(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndex(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndex(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndex(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndex(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final List<InspectionSubmissionEntity> _result = new ArrayList<InspectionSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionSubmissionEntity _item;
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpFormId;
            // formId may be NULL in this table, unlike dalvoVoId in the schedule table.
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            }
            final String _tmpInspectionBy;
            _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
            final long _tmpInspectionDate;
            _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final BigDecimal _tmpOdo;
            final Double _tmp;
            // odo is optional. A NULL stays null and is not turned into 0 before conversion.
            if (_cursor.isNull(_cursorIndexOfOdo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
            }
            if (_tmp == null) {
              _tmpOdo = null;
            } else {
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
            _item = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, for the same reason as the other flows.
        _statement.release();
      }
    });
  }

  // Observes every INSPECTION_TASKS row, the odometer task and rows with mAction 3 included.
  @Override
  public Flow<List<InspectionTaskEntity>> getAllTasks() {
    final String _sql = "Select * from INSPECTION_TASKS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INSPECTION_TASKS"}, new Callable<List<InspectionTaskEntity>>() {
      @Override
      @NonNull
      public List<InspectionTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndex(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndex(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndex(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndex(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndex(_cursor, "imageMandatory");
          final List<InspectionTaskEntity> _result = new ArrayList<InspectionTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionTaskEntity _item;
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _item = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the flow's callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking read of all schedules whose mAction is not 3, each with its form, vehicle, max
  // odometer and organisation. No due-date or odometer test is applied here, and progress is left
  // null. The query and all relation lookups share one transaction, so they read one consistent
  // state of the tables.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getDueInspectionSchedule() {
    final String _sql = " Select INSPECTION_SCHEDULE.* from INSPECTION_SCHEDULE where INSPECTION_SCHEDULE.mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction starts before the query. setTransactionSuccessful runs only after the result
    // list is complete, and since nothing is written, a rollback after a failure loses nothing.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The non-throwing lookup returns -1 for a missing column, whereas the per-vehicle variant
        // below throws.
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndex(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndex(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndex(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndex(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndex(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndex(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndex(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndex(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndex(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndex(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndex(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndex(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndex(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndex(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndex(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndex(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass collects the relation keys so related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
          _collectionInspectionForm.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_2, null);
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_3, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // The result list is sized from getCount, since every row is turned into one ref.
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleEntity _tmpSchedule;
          final String _tmpInspectionScheduleId;
          _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpInspectionFormId;
          _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final BigDecimal _tmpLastInspectionOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmpDueOnOdo;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmp_2;
          if (_tmpDueOnOdo == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final BigDecimal _tmpOdoThreshold;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_5;
          }
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmp_2,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionFormEntity;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionFormId);
          _tmpInspectionFormEntity = _collectionInspectionForm.get(_tmpKey_1);
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final VehicleMaxOdoEntity _tmpVehicleMaxOdoEntity;
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleMaxOdoEntity = _collectionMaxOdo.get(_tmpKey_3);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_4);
          // One ref per schedule row. Duplicate keys across rows share the same loaded form,
          // vehicle and organisation objects.
          _result.add(new InspectionScheduleVehicleOrganisationRef(_tmpSchedule,_tmpInspectionFormEntity,null,_tmpVehicleEntity,_tmpVehicleMaxOdoEntity,_tmpOrganisationEntity));
        }
        // Marked successful only when every row was built. An exception in the loop skips this
        // line, and endTransaction in the outer finally then ends the transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the query released before the transaction ends, through the
        // nested finally blocks.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }


  // Blocking read of the live schedules of one vehicle with their relations, inside one
  // transaction. It works like getDueInspectionSchedule with an added vehId filter, and progress
  // is again null.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getDueInspectionScheduleForVehicle(final String vehId) {
    // vehId is the only parameter. The mAction filter leaves out schedules marked by the delete
    // methods.
    final String _sql = " Select INSPECTION_SCHEDULE.* from INSPECTION_SCHEDULE where vehId = ? and INSPECTION_SCHEDULE.mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionLastVehicleMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionMOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the keys of all rows so the related entities can be loaded in bulk
        while (_cursor.moveToNext()) {
          // Both vehicle maps are keyed by the same vehId. Since every row here has the one
          // requested vehicle, each of those maps ends up holding a single key.
          _collectionInspectionForm.put(_cursor.getString(_cursorIndexOfInspectionFormId), null);
          _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionLastVehicleMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionMOrganisation.put(_cursor.getLong(_cursorIndexOfOrgId), null);
        }
        // Rewinds so that the build loop below starts again at the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionLastVehicleMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionMOrganisation);
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleEntity _tmpMInspectionSchedule;
          final String _tmpInspectionScheduleUID;
          _tmpInspectionScheduleUID = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpInspectionFormUID;
          _tmpInspectionFormUID = _cursor.getString(_cursorIndexOfInspectionFormId);
          final long _tmpOrgUId;
          _tmpOrgUId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehicleUID;
          _tmpVehicleUID = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final BigDecimal _tmpLastInspectionOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final BigDecimal _tmpOdoThreshold;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          // Unlike some readers, this one assigns the list first and then checks it; a null still
          // aborts the read with IllegalStateException.
          _tmpEmails = __userConverters().toList(_tmp_4);
          if (_tmpEmails == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpMInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleUID,_tmpInspectionFormUID,_tmpOrgUId,_tmpVehicleUID,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionForm;
          _tmpInspectionForm = _collectionInspectionForm.get(_cursor.getString(_cursorIndexOfInspectionFormId));
          final VehicleEntity _tmpMVehicle;
          _tmpMVehicle = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
          final VehicleMaxOdoEntity _tmpLastVehicleMaxOdo;
          _tmpLastVehicleMaxOdo = _collectionLastVehicleMaxOdo.get(_cursor.getString(_cursorIndexOfVehId));
          final OrganisationEntity _tmpMOrganisation;
          _tmpMOrganisation = _collectionMOrganisation.get(_cursor.getLong(_cursorIndexOfOrgId));
          // Progress is null, because this query does not compute it.
          _result.add(new InspectionScheduleVehicleOrganisationRef(_tmpMInspectionSchedule,_tmpInspectionForm,null,_tmpMVehicle,_tmpLastVehicleMaxOdo,_tmpMOrganisation));
        }
        // Success is set only after every row was built; otherwise the outer finally ends the
        // transaction without it.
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

  // Suspending lookup of one form by id. It has no mAction filter, so a form marked with 3 is
  // still returned, and null comes back when no row matches.
  @Override
  public Object getInspectionForm(final String formId,
      final Continuation<? super InspectionFormEntity> $completion) {
    final String _sql = "Select * from INSPECTION_FORMS where formId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formId);
    // The cancellation signal lets cancelling the coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: this is a single SELECT with no relation lookups.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionFormEntity>() {
      @Override
      public InspectionFormEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signRequired");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final InspectionFormEntity _result;
          // Only the first row is read; formId is the match column, so at most one form is
          // expected.
          if (_cursor.moveToFirst()) {
            final String _tmpFormId;
            _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFormName;
            _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final Integer _tmpSignRequired;
            if (_cursor.isNull(_cursorIndexOfSignRequired)) {
              _tmpSignRequired = null;
            } else {
              _tmpSignRequired = _cursor.getInt(_cursorIndexOfSignRequired);
            }
            final Integer _tmpOdoRequired;
            if (_cursor.isNull(_cursorIndexOfOdoRequired)) {
              _tmpOdoRequired = null;
            } else {
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            }
            final List<String> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            final List<String> _tmp_1;
            _tmp_1 = __userConverters().toList(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpTaskIds = _tmp_1;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            _result = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the single run, since a suspending call executes
          // only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending search of live forms by name, returned in case-insensitive name order.
  @Override
  public Object getInspectionForms(final String name,
      final Continuation<? super List<InspectionFormEntity>> $completion) {
    // Both the name and the argument are lowered before the contains-match, so the search 'oil'
    // matches 'Oil Change' and 'daily OIL check'. ORDER BY lower(formName) sorts them regardless
    // of case.
    final String _sql = "Select * from INSPECTION_FORMS where mAction != 3 and lower(formName) LIKE '%'||lower(?)||'%' order by lower(formName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is bound as a string and concatenated inside SQL, so a % or _ in it acts as
    // a LIKE wildcard.
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InspectionFormEntity>>() {
      @Override
      public List<InspectionFormEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signRequired");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Presized from getCount; the list is empty rather than null when nothing matches.
          final List<InspectionFormEntity> _result = new ArrayList<InspectionFormEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionFormEntity _item;
            final String _tmpFormId;
            _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFormName;
            _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final Integer _tmpSignRequired;
            if (_cursor.isNull(_cursorIndexOfSignRequired)) {
              _tmpSignRequired = null;
            } else {
              _tmpSignRequired = _cursor.getInt(_cursorIndexOfSignRequired);
            }
            final Integer _tmpOdoRequired;
            if (_cursor.isNull(_cursorIndexOfOdoRequired)) {
              _tmpOdoRequired = null;
            } else {
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            }
            final List<String> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            final List<String> _tmp_1;
            _tmp_1 = __userConverters().toList(_tmp);
            // A form whose taskIds cannot convert aborts the whole search with
            // IllegalStateException.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpTaskIds = _tmp_1;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            _item = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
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

  // Suspending lookup of one schedule by id, with its form, vehicle, max odometer and
  // organisation. It has no mAction filter and no transaction, and null comes back when the id is
  // unknown.
  @Override
  public Object getInspectionSchedule(final String scheduleUID,
      final Continuation<? super InspectionScheduleVehicleOrganisationRef> $completion) {
    final String _sql = "Select * from INSPECTION_SCHEDULE where inspectionScheduleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, scheduleUID);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionScheduleVehicleOrganisationRef>() {
      @Override
      public InspectionScheduleVehicleOrganisationRef call() {
        // true allows a copied cursor, since the four relation queries run while this one is still
        // open.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
          final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
          final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
          final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
          final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
          final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
          final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
          final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
          final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
          final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
          final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
          final ArrayMap<String, VehicleMaxOdoEntity> _collectionLastVehicleMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
          final LongSparseArray<OrganisationEntity> _collectionMOrganisation = new LongSparseArray<OrganisationEntity>();
          // Collect the keys of all rows so the related entities can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
            _collectionInspectionForm.put(_tmpKey, null);
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicle.put(_tmpKey_1, null);
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
            _collectionLastVehicleMaxOdo.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionMOrganisation.put(_tmpKey_3, null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
          __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionLastVehicleMaxOdo);
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionMOrganisation);
          final InspectionScheduleVehicleOrganisationRef _result;
          // Only the first row is built; the id is the match column, so a single row is expected.
          if (_cursor.moveToFirst()) {
            final InspectionScheduleEntity _tmpMInspectionSchedule;
            final String _tmpInspectionScheduleUID;
            _tmpInspectionScheduleUID = _cursor.getString(_cursorIndexOfInspectionScheduleId);
            final String _tmpInspectionFormUID;
            _tmpInspectionFormUID = _cursor.getString(_cursorIndexOfInspectionFormId);
            final long _tmpOrgUId;
            _tmpOrgUId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehicleUID;
            _tmpVehicleUID = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpLastInspectionDate;
            _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
            final BigDecimal _tmpLastInspectionOdo;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
            _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final int _tmpDueDays;
            _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
            final int _tmpDueDaysUnit;
            _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
            final BigDecimal _tmpDueOdo;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
            _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BigDecimal _tmpDueOnOdo;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
            }
            if (_tmp_2 == null) {
              _tmpDueOnOdo = null;
            } else {
              _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            }
            final Long _tmpDueOnDate;
            if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
              _tmpDueOnDate = null;
            } else {
              _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
            }
            final int _tmpDaysThreshold;
            _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
            final int _tmpDaysThresholdUnit;
            _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
            final BigDecimal _tmpOdoThreshold;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
            _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final List<String> _tmpEmails;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
            _tmpEmails = __userConverters().toList(_tmp_4);
            if (_tmpEmails == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final int _tmpRecurring;
            _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
            _tmpMInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleUID,_tmpInspectionFormUID,_tmpOrgUId,_tmpVehicleUID,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
            final InspectionFormEntity _tmpInspectionForm;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfInspectionFormId);
            _tmpInspectionForm = _collectionInspectionForm.get(_tmpKey_3);
            final VehicleEntity _tmpMVehicle;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
            _tmpMVehicle = _collectionVehicle.get(_tmpKey_4);
            final VehicleMaxOdoEntity _tmpLastVehicleMaxOdo;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
            _tmpLastVehicleMaxOdo = _collectionLastVehicleMaxOdo.get(_tmpKey_5);
            final OrganisationEntity _tmpMOrganisation;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpMOrganisation = _collectionMOrganisation.get(_tmpKey_6);
            // Progress is null, as in the other single-schedule readers.
            _result = new InspectionScheduleVehicleOrganisationRef(_tmpMInspectionSchedule,_tmpInspectionForm,null,_tmpMVehicle,_tmpLastVehicleMaxOdo,_tmpMOrganisation);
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


  // Blocking page of live schedules filtered by form name and sorted ascending by progress or by
  // form name. Each ref carries the computed progress along with its form, vehicle, max odometer
  // and organisation, all read in one transaction.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsAsc(
      final int pageSize, final int numPage, final int sortOption, final String searchString) {
    // Three nested CTEs compute a progress percentage for each live schedule. Calculations gives
    // dateProgress as (now in Unix seconds minus lastInspectionDate) times 100 divided by (86400
    // times dueDays). odoProgress is (maxOdo minus lastInspectionOdo) divided by dueOdo times 100
    // when recurring is 1, and maxOdo divided by dueOdo times 100 otherwise, with MAX_ODO
    // left-joined by vehId. COALESCE turns NULL, from a missing MAX_ODO row or a division by zero,
    // into 0. PROGRESS clamps both values to 0..100, and INSPPROGRESS keeps the larger one cast to
    // INTEGER.
    final String _sql = "WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0)   ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0)   END AS odoProgress FROM inspection_schedule AS insp LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations) SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress) SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId  WHERE INSPECTION_SCHEDULE.mAction != 3 AND lower(formName) LIKE '%' || lower(?) || '%' ORDER BY (CASE ? WHEN 1 THEN progress WHEN 2 THEN formName END) ASC LIMIT ? OFFSET ?";
    // Worked example with four parameters in this order. Take 5 days since the last inspection
    // (432000 s) and dueDays 10: 432000*100/864000 gives a date progress of 50. A recurring
    // schedule with lastInspectionOdo 10000, dueOdo 5000 and maxOdo 13000 gives 3000/5000*100, an
    // odometer progress of 60, so the progress is 60. With maxOdo 17000 the odometer side becomes
    // 140, which is clamped to 100.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Parameter 1 is the form-name filter: lower(formName) must contain lower(searchString), so
    // 'brake' matches 'Brake Check'. A schedule whose form row is missing has a NULL formName from
    // the outer join, fails the LIKE and is never listed.
    _statement.bindString(_argIndex, searchString);
    _argIndex = 2;
    // Parameter 2 selects the sort key: 1 orders by progress and 2 by formName. Any other value
    // makes the CASE NULL for every row and leaves the order to SQLite.
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 3;
    // pageSize caps the row count through LIMIT.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // numPage is bound to OFFSET as given, as a number of rows to skip, so the third page of 20
    // rows needs the value 40.
    _statement.bindLong(_argIndex, numPage);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the main query and every relation lookup, so the page and its related
    // rows come from the same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // progress is a computed column of this query only; the ORDER BY and the result both
        // depend on it being present.
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
          _collectionInspectionForm.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_2, null);
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_3, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          // progress is read as a boxed Integer so that a NULL would come through as null rather
          // than 0.
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final InspectionScheduleEntity _tmpInspectionSchedule;
          final String _tmpInspectionScheduleId;
          _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpInspectionFormId;
          _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final BigDecimal _tmpLastInspectionOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final BigDecimal _tmpOdoThreshold;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          final List<String> _tmp_5;
          _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_5;
          }
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionForm_1;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionFormId);
          _tmpInspectionForm_1 = _collectionInspectionForm.get(_tmpKey_7);
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_9);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_10);
          // Unlike the other schedule readers, this one fills the progress slot with the value
          // computed in SQL.
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionForm_1,_tmpProgress,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // Marked successful only after every row has been built.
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

  // Same as the ascending page query above except for DESC on the sort key. Parameter 1 is the
  // filter, 2 the sort option, 3 the LIMIT and 4 the OFFSET.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsDesc(
      final int pageSize, final int numPage, final int sortOption, final String searchString) {
    // Identical progress computation. Only the direction after the CASE sort key differs, so
    // progress 90 now comes before progress 10.
    final String _sql = "WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0)   ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0)   END AS odoProgress FROM inspection_schedule AS insp LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations) SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress) SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId  WHERE INSPECTION_SCHEDULE.mAction != 3 AND lower(formName) LIKE '%' || lower(?) || '%' ORDER BY (CASE ? WHEN 1 THEN progress WHEN 2 THEN formName END) DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // numPage goes straight to OFFSET as a count of rows to skip.
    _statement.bindLong(_argIndex, numPage);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
          _collectionInspectionForm.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_2, null);
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_3, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final InspectionScheduleEntity _tmpInspectionSchedule;
          final String _tmpInspectionScheduleId;
          _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpInspectionFormId;
          _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final BigDecimal _tmpLastInspectionOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final BigDecimal _tmpOdoThreshold;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          final List<String> _tmp_5;
          _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_5;
          }
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionForm_1;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionFormId);
          _tmpInspectionForm_1 = _collectionInspectionForm.get(_tmpKey_7);
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_9);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_10);
          // The progress from SQL is attached to each ref, exactly as in the ascending variant.
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionForm_1,_tmpProgress,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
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


  // Suspending load of one submission by id, with its form, details paired with tasks, submitter,
  // vehicle and organisation. It has no mAction filter and no transaction, and null comes back
  // when the id is unknown.
  @Override
  public Object getInspectionSubmission(final String inspectionId,
      final Continuation<? super InspectionSubmissionVehicleOrganisationRef> arg1) {
    final String _sql = "Select * from INSPECTIONS where inspectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, inspectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionSubmissionVehicleOrganisationRef>() {
      @Override
      @Nullable
      public InspectionSubmissionVehicleOrganisationRef call() {
        // The static getDb accessor returns the same __db field that the other methods use
        // directly.
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, true, null);
        final InspectionSubmissionVehicleOrganisationRef _result;
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
          // Details are collected as lists keyed by inspectionId, because one submission owns many
          // detail rows.
          final ArrayMap<String, ArrayList<InspectionDetailWithTask>> _collectionInspectionDetails = new ArrayMap<String, ArrayList<InspectionDetailWithTask>>();
          final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
          // First pass collects the relation keys so the related rows can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            // formId may be NULL. Null keys are skipped so that the form fetcher never binds a
            // NULL into its IN list.
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfFormId);
            }
            if (_tmpKey != null) {
              _collectionInspectionForm.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
            // The containsKey check keeps a list that was already placed, so duplicate ids would
            // share one list rather than reset it.
            if (!_collectionInspectionDetails.containsKey(_tmpKey_1)) {
              _collectionInspectionDetails.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
            _collectionUsers.put(_tmpKey_2, null);
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicle.put(_tmpKey_3, null);
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionOrganisation.put(_tmpKey_4, null);
          }
          _cursor.moveToPosition(-1);
          // These static accessors call the same private fetchers as the methods that call them
          // directly; the form accessor reaches the first form fetcher, not the _1 copy.
          fetchInspectionFormRelationshipCopy(InspectionDAO_Impl.this, _collectionInspectionForm);
          fetchInspectionDetailsWithTask(InspectionDAO_Impl.this, _collectionInspectionDetails);
          fetchUsersRelationship(InspectionDAO_Impl.this, _collectionUsers);
          fetchVehicleRelationship(InspectionDAO_Impl.this, _collectionVehicle);
          fetchOrganisationRelationship(InspectionDAO_Impl.this, _collectionOrganisation);
          // Only the first row is turned into a result; inspectionId is the match column.
          if (_cursor.moveToFirst()) {
            final InspectionSubmissionEntity _tmpInspectionHeader;
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpFormId;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            }
            final String _tmpInspectionBy;
            _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
            final long _tmpInspectionDate;
            _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final BigDecimal _tmpOdo;
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfOdo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
            }
            if (_tmp == null) {
              _tmpOdo = null;
            } else {
              _tmpOdo = getBigDecimalRoomTypeConverter(InspectionDAO_Impl.this).fromDouble(_tmp);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_1);
            _tmpInspectionHeader = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
            final InspectionFormEntity _tmpInspectionForm;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
            }
            // A submission without a formId gets a null form without a map lookup.
            if (_tmpKey_5 != null) {
              _tmpInspectionForm = _collectionInspectionForm.get(_tmpKey_5);
            } else {
              _tmpInspectionForm = null;
            }
            final ArrayList<InspectionDetailWithTask> _tmpInspectionDetails;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
            // Never null for this row, because the first pass created a list for every
            // inspectionId; it is empty when the submission has no details.
            _tmpInspectionDetails = _collectionInspectionDetails.get(_tmpKey_6);
            final UserEntity _tmpSubmittedBy;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
            _tmpSubmittedBy = _collectionUsers.get(_tmpKey_7);
            final VehicleEntity _tmpVehicle;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
            _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
            final OrganisationEntity _tmpOrganisationEntity;
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_9);
            _result = new InspectionSubmissionVehicleOrganisationRef(_tmpInspectionHeader,_tmpInspectionForm,_tmpInspectionDetails,_tmpSubmittedBy,_tmpVehicle,_tmpOrganisationEntity);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        // The result is returned after the finally block has closed the cursor and released the
        // query.
        return _result;
      }
    }, arg1);
  }

  // Suspending lookup of the latest live submission of one form on one vehicle that has an
  // odometer reading, or null.
  @Override
  public Object getInspectionSubmissionForFormWithVehId(final String formId, final String vehId,
      final Continuation<? super InspectionSubmissionEntity> arg2) {
    // odo >= 0 leaves out rows whose odo is NULL or negative, and ORDER BY inspectionDate DESC
    // with LIMIT 1 keeps the newest. Of submissions dated 100 and 200 with odo 5000 and NULL, the
    // one dated 100 is returned.
    final String _sql = "Select * from INSPECTIONS where mAction != 3 and formId = ? and vehId = ? and odo >= 0 order by inspectionDate DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formId);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionSubmissionEntity>() {
      @Override
      @Nullable
      public InspectionSubmissionEntity call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, false, null);
        final InspectionSubmissionEntity _result;
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // With LIMIT 1 at most one row exists, so moveToFirst is the only read.
          if (_cursor.moveToFirst()) {
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpFormId;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            }
            final String _tmpInspectionBy;
            _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
            final long _tmpInspectionDate;
            _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final BigDecimal _tmpOdo;
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfOdo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
            }
            if (_tmp == null) {
              _tmpOdo = null;
            } else {
              _tmpOdo = getBigDecimalRoomTypeConverter(InspectionDAO_Impl.this).fromDouble(_tmp);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_1);
            _result = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, arg2);
  }

  // Blocking page of live submissions whose form name contains searchText, newest first, each with
  // its form, details, submitter, vehicle and organisation, all read in one transaction.
  @Override
  @NonNull
  public List<InspectionSubmissionVehicleOrganisationRef> getInspectionSubmissionListItems(int limit,
      int offset, @NonNull String searchText) {
    // Only insp.* is selected, so the joins to details with pass = 0 and to tasks add no columns.
    // The GROUP BY on inspectionId collapses the duplicates those joins create back to one row per
    // submission. A submission with no matching form has a NULL formName and fails the LIKE.
    final String _sql = "Select insp.* from INSPECTIONS as insp LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId where insp.mAction != 3 and lower(inspForm.formName) LIKE '%'||lower(?)||'%' GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Parameter 1 is the name filter, parameter 2 the LIMIT and parameter 3 the OFFSET, counted in
    // rows.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
        final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
        final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
        // The detail lists hold every detail of a submission, passed or not, because the detail
        // fetcher does not filter on pass.
        final ArrayMap<String, ArrayList<InspectionDetailWithTask>> _collectionInspectionDetails = new ArrayMap<String, ArrayList<InspectionDetailWithTask>>();
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass collects the relation keys so the related rows can be loaded in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFormId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFormId);
          }
          if (_tmpKey != null) {
            _collectionInspectionForm.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
          if (!_collectionInspectionDetails.containsKey(_tmpKey_1)) {
            _collectionInspectionDetails.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
          _collectionUsers.put(_tmpKey_2, null);
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_4, null);
        }
        _cursor.moveToPosition(-1);
        // This method uses the _1 copy of the form fetcher, unlike getInspectionSubmission.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity_1(_collectionInspectionForm);
        __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(_collectionInspectionDetails);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<InspectionSubmissionVehicleOrganisationRef> _result = new ArrayList<InspectionSubmissionVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionSubmissionEntity _tmpInspectionHeader;
          final String _tmpInspectionId;
          _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
          final String _tmpFormId;
          if (_cursor.isNull(_cursorIndexOfFormId)) {
            _tmpFormId = null;
          } else {
            _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
          }
          final String _tmpInspectionBy;
          _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
          final long _tmpInspectionDate;
          _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpSignature;
          if (_cursor.isNull(_cursorIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
          }
          final Long _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          }
          final Long _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final BigDecimal _tmpOdo;
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfOdo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          }
          if (_tmp == null) {
            _tmpOdo = null;
          } else {
            _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _tmpInspectionHeader = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionForm;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfFormId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
          }
          if (_tmpKey_5 != null) {
            _tmpInspectionForm = _collectionInspectionForm.get(_tmpKey_5);
          } else {
            _tmpInspectionForm = null;
          }
          final ArrayList<InspectionDetailWithTask> _tmpInspectionDetails;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
          _tmpInspectionDetails = _collectionInspectionDetails.get(_tmpKey_6);
          final UserEntity _tmpSubmittedBy;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
          _tmpSubmittedBy = _collectionUsers.get(_tmpKey_7);
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_8);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_9;
          _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_9);
          // One ref per grouped row, in the date order of the SQL.
          _result.add(new InspectionSubmissionVehicleOrganisationRef(_tmpInspectionHeader,_tmpInspectionForm,_tmpInspectionDetails,_tmpSubmittedBy,_tmpVehicle,_tmpOrganisationEntity));
        }
        // Set only once the whole page has been built, so a conversion error in any row ends the
        // transaction without success.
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

  // Suspending lookup of one task by id, with no mAction filter, or null when the id is unknown.
  @Override
  public Object getInspectionTask(final String taskId,
      final Continuation<? super InspectionTaskEntity> arg1) {
    final String _sql = "Select * from INSPECTION_TASKS where taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionTaskEntity>() {
      @Override
      @Nullable
      public InspectionTaskEntity call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, false, null);
        final InspectionTaskEntity _result;
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
          // The id is the match column, so only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _result = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, arg1);
  }

  // Suspending search of live tasks by name, each with the names and ids of the live forms whose
  // taskIds text contains the task id. Unlike the variant below, the odometer task is not excluded
  // and the result has no ORDER BY.
  @Override
  public Object getInspectionTasksWithOdometer(final String taskName,
      final Continuation<? super List<InspectionTaskAndFormItem>> arg1) {
    // group_concat joins the quoted names with commas and wraps them in brackets, so forms A and B
    // give ["A","B"]; a double quote inside a name is doubled. When no form matches, group_concat
    // yields NULL, the concatenation stays NULL, and COALESCE supplies []. GROUP BY taskId gives
    // one row per task.
    final String _sql = "Select inspTaskTable.*, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formName, '\"', '\"\"') || '\"') || ']', '[]') as inspFormNames, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formId, '\"', '\"\"') || '\"') || ']', '[]') as inspFormIds from INSPECTION_TASKS as inspTaskTable left join INSPECTION_FORMS as inspFormTable on inspFormTable.taskIds LIKE '%'||inspTaskTable.taskId||'%' and inspFormTable.mAction != 3 where inspTaskTable.mAction != 3 and lower(inspTaskTable.taskName) LIKE '%'||lower(?)||'%' group by inspTaskTable.taskId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is lowered in SQL and matched as a substring of the lowered taskName.
    _statement.bindString(_argIndex, taskName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InspectionTaskAndFormItem>>() {
      @Override
      @NonNull
      public List<InspectionTaskAndFormItem> call() {
        final Cursor _cursor = DBUtil.query(getDb(InspectionDAO_Impl.this), _statement, false, null);
        final List<InspectionTaskAndFormItem> _result;
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
          final int _cursorIndexOfInspFormNames = CursorUtil.getColumnIndexOrThrow(_cursor, "inspFormNames");
          final int _cursorIndexOfInspFormIds = CursorUtil.getColumnIndexOrThrow(_cursor, "inspFormIds");
          _result = new ArrayList<InspectionTaskAndFormItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspectionTaskEntity _tmpTaskHeader;
            final List<String> _tmpInspFormNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfInspFormNames);
            // The bracketed name string is parsed with UserConverters.toList; a null result aborts
            // the search with IllegalStateException.
            final List<String> _tmp_1 = getUserConverters(InspectionDAO_Impl.this).toList(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormNames = _tmp_1;
            }
            final List<String> _tmpInspFormIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInspFormIds);
            // The id array is built the same way and parsed with the same converter, so the two
            // lists come out in the same order.
            final List<String> _tmp_3 = getUserConverters(InspectionDAO_Impl.this).toList(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormIds = _tmp_3;
            }
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_4);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _tmpTaskHeader = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
            // Each task is paired with its two parallel lists: the form names and the form ids.
            _result.add(new InspectionTaskAndFormItem(_tmpTaskHeader,_tmpInspFormNames,_tmpInspFormIds));
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, arg1);
  }


  // Suspending insert or replace of one form inside a transaction.
  @Override
  public Object insertInspectionForm(final InspectionFormEntity inspectionFormEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A form that clashes on a unique key replaces the stored one through the adapter's
          // INSERT OR REPLACE.
          __insertionAdapterOfInspectionFormEntity.insert(inspectionFormEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert or replace of one task.
  @Override
  public Object insertInspectionTask(final InspectionTaskEntity inspectionTaskEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionTaskEntity.insert(inspectionTaskEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert or replace of one schedule.
  @Override
  public Object insertInspectionSchedule(final InspectionScheduleEntity inspectionScheduleEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionScheduleEntity.insert(inspectionScheduleEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert or update of one submission. The upsertion adapter tries a plain INSERT
  // first and falls back to its UPDATE on a unique-key clash.
  @Override
  public Object insertInspectionSubmission(final InspectionSubmissionEntity inspectionSubmissionEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The upsert is the only write to INSPECTIONS that can create a row in this class.
          __upsertionAdapterOfInspectionSubmissionEntity.upsert(inspectionSubmissionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a whole list of forms in one transaction; an exception on any entity rolls back the
  // ones already written.
  @Override
  public Object insertAllForms(final List<InspectionFormEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionFormEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch task insert with the same all-or-nothing behaviour as the form batch.
  @Override
  public Object insertAllTasks(final List<InspectionTaskEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionTaskEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The body is the interface's own default, reached through its DefaultImpls, and receives this
  // DAO to call back into.
  @Override
  public Object insertAllSchedules(final List<InspectionScheduleEntity> data,
      final Continuation<? super Unit> $completion) {
    return InspectionDAO.DefaultImpls.insertAllSchedules(InspectionDAO_Impl.this, data, $completion);
  }

  // Delegates to the interface's default body in the same way as the schedule batch.
  @Override
  public Object insertAllSubmissions(final List<InspectionSubmissionEntity> data,
      final Continuation<? super Unit> $completion) {
    return InspectionDAO.DefaultImpls.insertAllSubmissions(InspectionDAO_Impl.this, data, $completion);
  }

  // Inserts or replaces a list of details in one transaction.
  @Override
  public Object insertAllSubmissionDetails(final List<InspectionDetailEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionDetailEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending check for a live form whose name equals formName regardless of case. It returns the
  // first such form or null, so a name used twice returns only one.
  @Override
  public Object inspectionFormExists(final String formName,
      final Continuation<? super InspectionFormEntity> $completion) {
    // The equality on both lowered sides is exact; unlike the searches, 'Oil' does not match 'Oil
    // Change'.
    final String _sql = "Select * from INSPECTION_FORMS where mAction != 3 and Lower(formName) = LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionFormEntity>() {
      @Override
      @Nullable
      public InspectionFormEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signRequired");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final InspectionFormEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpFormId;
            _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFormName;
            _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final Integer _tmpSignRequired;
            if (_cursor.isNull(_cursorIndexOfSignRequired)) {
              _tmpSignRequired = null;
            } else {
              _tmpSignRequired = _cursor.getInt(_cursorIndexOfSignRequired);
            }
            final Integer _tmpOdoRequired;
            if (_cursor.isNull(_cursorIndexOfOdoRequired)) {
              _tmpOdoRequired = null;
            } else {
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            }
            final List<String> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            // Same null rule for taskIds as every other form reader.
            final List<String> _result_1 = __userConverters().toList(_tmp);
            if (_result_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpTaskIds = _result_1;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
            _result = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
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

  // Suspending search of live tasks by name, leaving out tasks whose id contains 'odometer', each
  // with the live forms that reference it, sorted case-insensitively by task name.
  @Override
  public Object getInspectionTasksWithoutOdometer(final String search,
      final Continuation<? super List<InspectionTaskAndFormItem>> $completion) {
    // The form arrays are built as in the odometer-inclusive query above. The extra NOT LIKE drops
    // any task whose id contains the literal text odometer, and the ORDER BY sorts by lowered
    // taskName.
    final String _sql = "Select inspTaskTable.*, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formName, '\"', '\"\"') || '\"') || ']', '[]') as inspFormNames, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formId, '\"', '\"\"') || '\"') || ']', '[]') as inspFormIds from INSPECTION_TASKS as inspTaskTable left join INSPECTION_FORMS as inspFormTable on inspFormTable.taskIds LIKE '%'||inspTaskTable.taskId||'%' and inspFormTable.mAction != 3 where inspTaskTable.mAction != 3 and inspTaskTable.taskId NOT LIKE '%'||'odometer'||'%' and lower(inspTaskTable.taskName) LIKE '%'||lower(?)||'%' group by inspTaskTable.taskId order by lower(inspTaskTable.taskName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InspectionTaskAndFormItem>>() {
      @Override
      @NonNull
      public List<InspectionTaskAndFormItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
          final int _cursorIndexOfInspFormNames = CursorUtil.getColumnIndexOrThrow(_cursor, "inspFormNames");
          final int _cursorIndexOfInspFormIds = CursorUtil.getColumnIndexOrThrow(_cursor, "inspFormIds");
          final List<InspectionTaskAndFormItem> _result = new ArrayList<InspectionTaskAndFormItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final List<String> _tmpInspFormNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfInspFormNames);
            // The form-name array text must convert to a list, or the search fails.
            final List<String> _result_1 = __userConverters().toList(_tmp);
            if (_result_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormNames = _result_1;
            }
            final List<String> _tmpInspFormIds;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfInspFormIds);
            final List<String> _result_2 = __userConverters().toList(_tmp_1);
            if (_result_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormIds = _result_2;
            }
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            final InspectionTaskEntity _tmpTask = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
            // Each task comes back with the parallel form name and id lists.
            _result.add(new InspectionTaskAndFormItem(_tmpTask,_tmpInspFormNames,_tmpInspFormIds));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of a task whose id contains 'odometer'. It has no mAction filter and no
  // ORDER BY, so when several match, the first row SQLite returns is used; null comes back when
  // none match.
  @Override
  public Object getOdometerInspectionTask(final Continuation<? super InspectionTaskEntity> $completion) {
    final String _sql = "Select * from INSPECTION_TASKS where taskId LIKE '%'||'odometer'||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionTaskEntity>() {
      @Override
      @Nullable
      public InspectionTaskEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
          final InspectionTaskEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _result = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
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

  // Flow of the two newest live submissions of one vehicle, each with form, details, submitter,
  // vehicle and organisation. It re-runs whenever any of the seven listed tables changes.
  @Override
  public Flow<List<InspectionSubmissionVehicleOrganisationRef>> getRecent(final String vehId) {
    // LIMIT 2 after ORDER BY inspectionDate DESC keeps the two latest. The pass = 0 join and GROUP
    // BY select no extra columns; they only collapse rows back to one per submission.
    final String _sql = "Select insp.* from INSPECTIONS as insp LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId where insp.mAction != 3 and insp.vehId = ? GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // true runs each emission in a transaction. The table list includes USERS, VEHICLE and
    // ORGANISATION, so a change to a related row also triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"INSPECTION_FORMS", "INSPECTION_TASKS", "INSPECTION_DETAILS", "USERS", "VEHICLE", "ORGANISATION", "INSPECTIONS"}, new Callable<List<InspectionSubmissionVehicleOrganisationRef>>() {
      @Override
      @NonNull
      public List<InspectionSubmissionVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
            final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, InspectionFormEntity> _collectionInspectionForm = new ArrayMap<String, InspectionFormEntity>();
            // Detail lists are held as raw ArrayLists, and the cast below hands this map to the
            // detail fetcher typed for InspectionDetailWithTask.
            final ArrayMap<String, ArrayList> _collectionDetails = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // First pass collects the relation keys so the related rows can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfFormId);
              }
              if (_tmpKey != null) {
                _collectionInspectionForm.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
              if (!_collectionDetails.containsKey(_tmpKey_1)) {
                _collectionDetails.put(_tmpKey_1, new ArrayList());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
              _collectionUser.put(_tmpKey_2, null);
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_3, null);
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_4, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForm);
            // The raw cast lets the typed fetcher fill these lists; the lists then hold
            // InspectionDetailWithTask values.
            __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask((ArrayMap) _collectionDetails);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
            final List<InspectionSubmissionVehicleOrganisationRef> _result = new ArrayList<InspectionSubmissionVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _tmpInspectionId;
              _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              final String _tmpFormId;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpFormId = null;
              } else {
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
              }
              final String _tmpInspectionBy;
              _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
              final long _tmpInspectionDate;
              _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpSignature;
              if (_cursor.isNull(_cursorIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
              }
              final Long _tmpStartTime;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              }
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final BigDecimal _tmpOdo;
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfOdo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              }
              if (_tmp == null) {
                _tmpOdo = null;
              } else {
                _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
              final InspectionSubmissionEntity _tmpInspection = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
              }
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _collectionInspectionForm.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              // The list was created for every inspectionId in the first pass, so it is empty
              // rather than null for a submission without details.
              final ArrayList _tmpDetails = _collectionDetails.get(_cursor.getString(_cursorIndexOfInspectionId));
              final UserEntity _tmpUser = _collectionUser.get(_cursor.getString(_cursorIndexOfInspectionBy));
              final VehicleEntity _tmpVehicle = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
              final OrganisationEntity _tmpOrganisation = _collectionOrganisation.get(_cursor.getLong(_cursorIndexOfOrgId));
              _result.add(new InspectionSubmissionVehicleOrganisationRef(_tmpInspection,_tmpInspectionForm,_tmpDetails,_tmpUser,_tmpVehicle,_tmpOrganisation));
            }
            // Only after both passes succeed is the transaction marked successful; the statement
            // is kept for the next emission.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the flow's callable is finalized.
        _statement.release();
      }
    });
  }

  // Suspending check for a live, non-odometer task whose name equals taskName regardless of case;
  // it returns the first match or null.
  @Override
  public Object inspectionTaskExists(final String taskName,
      final Continuation<? super InspectionTaskEntity> $completion) {
    // Exact lowered equality, so 'Tyres' matches 'TYRES' but not 'Tyres front'. Tasks whose id
    // contains odometer are never matched.
    final String _sql = "Select * from INSPECTION_TASKS where mAction != 3 and taskId NOT LIKE '%'||'odometer'||'%' and Lower(taskName) = LOWER(?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionTaskEntity>() {
      @Override
      public InspectionTaskEntity call() throws Exception {
        final RoomDatabase _db = InspectionDAO_Impl.getDb(InspectionDAO_Impl.this);
        final RoomSQLiteQuery _statement1 = _statement;
        // A local reference to the same statement is used, and it is released in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(_db, _statement1, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "valueRequired");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMandatory");
          final InspectionTaskEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpInspTask_taskId;
            _tmpInspTask_taskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpInspTask_orgId;
            _tmpInspTask_orgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpInspTask_taskName;
            _tmpInspTask_taskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpInspTask_description;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpInspTask_description = null;
            } else {
              _tmpInspTask_description = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpInspTask_imageRequired;
            _tmpInspTask_imageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpInspTask_passRequired;
            _tmpInspTask_passRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpInspTask_valueRequired;
            _tmpInspTask_valueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpInspTask_mAction;
            _tmpInspTask_mAction = _cursor.getInt(_cursorIndexOfAction);
            final SyncStatus _tmpInspTask_syncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpInspTask_syncStatus = InspectionDAO_Impl.getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp);
            final int _tmpInspTask_passMandatory;
            _tmpInspTask_passMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpInspTask_imageMandatory;
            _tmpInspTask_imageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _result = new InspectionTaskEntity(_tmpInspTask_taskId,_tmpInspTask_orgId,_tmpInspTask_taskName,_tmpInspTask_description,_tmpInspTask_imageRequired,_tmpInspTask_passRequired,_tmpInspTask_valueRequired,_tmpInspTask_mAction,_tmpInspTask_syncStatus,_tmpInspTask_passMandatory,_tmpInspTask_imageMandatory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement1.release();
        }
      }
    }, $completion);
  }

  // Suspending batch update of details in one transaction. handleMultiple runs the UPDATE once per
  // entity, and ids that are absent change nothing.
  @Override
  public Object updateAllSubmissionDetails(final List<InspectionDetailEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          // The static accessor returns the detail update adapter, which matches each entity on
          // inspectionDetailId.
          InspectionDAO_Impl.getUpdateAdapterOfInspectionDetailEntity(InspectionDAO_Impl.this).handleMultiple(data);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of one form, matched on formId; an unknown id leaves the table unchanged.
  @Override
  public Object updateInspectionForm(final InspectionFormEntity inspectionFormEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionFormEntity(InspectionDAO_Impl.this).handle(inspectionFormEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of one schedule, matched on inspectionScheduleId, with the form id written
  // to dalvoVoId as on insert.
  @Override
  public Object updateInspectionSchedule(final InspectionScheduleEntity inspectionScheduleEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionScheduleEntity(InspectionDAO_Impl.this).handle(inspectionScheduleEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of one submission through the dedicated update adapter, whose UPDATE OR
  // REPLACE differs from the plain UPDATE inside the upsertion adapter.
  @Override
  public Object updateInspectionSubmission(
      final InspectionSubmissionEntity inspectionSubmissionEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionSubmissionEntity(InspectionDAO_Impl.this).handle(inspectionSubmissionEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of one task, matched on taskId.
  @Override
  public Object updateInspectionTask(final InspectionTaskEntity inspectionTaskEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          InspectionDAO_Impl.getUpdateAdapterOfInspectionTaskEntity(InspectionDAO_Impl.this).handle(inspectionTaskEntity);
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Flow of the two newest live submissions across all vehicles, with the same relations and the
  // same seven watched tables as the per-vehicle variant.
  @Override
  public Flow getRecent() {
    // Same as the per-vehicle query but without the vehId parameter, so the statement takes no
    // arguments.
    final String _sql = "Select insp.* from INSPECTIONS as insp LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId where insp.mAction != 3 GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each emission in a transaction; any change in the listed tables re-runs the
    // callable.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"INSPECTION_FORMS",
        "INSPECTION_TASKS","INSPECTION_DETAILS","USERS","VEHICLE","ORGANISATION",
        "INSPECTIONS"}, new Callable<List<InspectionSubmissionVehicleOrganisationRef>>() {
      @Override
      public List<InspectionSubmissionVehicleOrganisationRef> call() throws Exception {
        InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(InspectionDAO_Impl.getDb(InspectionDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
            final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, InspectionFormEntity> _collectionformsInspForm = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, ArrayList<InspectionDetailWithTask>> _collectioninspDetailsInspDet = new ArrayMap<String, ArrayList<InspectionDetailWithTask>>();
            final ArrayMap<String, UserEntity> _collectionusersInspUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionvehiclesInspVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionorgsInspOrg = new LongSparseArray<OrganisationEntity>();
            // First pass: collect the keys of all related rows
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfFormId);
              }
              if (_tmpKey != null) {
                _collectionformsInspForm.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
              if (!_collectioninspDetailsInspDet.containsKey(_tmpKey_1)) {
                _collectioninspDetailsInspDet.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
              _collectionusersInspUser.put(_tmpKey_2, null);
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
              _collectionvehiclesInspVehicle.put(_tmpKey_3, null);
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionorgsInspOrg.put(_tmpKey_4, null);
            }
            _cursor.moveToPosition(-1);
            // The static accessors reach the same private fetchers, with forms going through the
            // first form fetcher.
            InspectionDAO_Impl.fetchInspectionFormRelationshipCopy(InspectionDAO_Impl.this, _collectionformsInspForm);
            InspectionDAO_Impl.fetchInspectionDetailsWithTask(InspectionDAO_Impl.this, _collectioninspDetailsInspDet);
            InspectionDAO_Impl.fetchUsersRelationship(InspectionDAO_Impl.this, _collectionusersInspUser);
            InspectionDAO_Impl.fetchVehicleRelationship(InspectionDAO_Impl.this, _collectionvehiclesInspVehicle);
            InspectionDAO_Impl.fetchOrganisationRelationship(InspectionDAO_Impl.this, _collectionorgsInspOrg);
            final List<InspectionSubmissionVehicleOrganisationRef> _result = new ArrayList<InspectionSubmissionVehicleOrganisationRef>(_cursor.getCount());
            // Second pass: build each row together with its fetched relations
            while (_cursor.moveToNext()) {
              final InspectionSubmissionEntity _item;
              final String _tmpInspectionId;
              _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              final String _tmpFormId;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpFormId = null;
              } else {
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
              }
              final String _tmpInspectionBy;
              _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
              final long _tmpInspectionDate;
              _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpSignature;
              if (_cursor.isNull(_cursorIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
              }
              final Long _tmpStartTime;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              }
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfOdometer)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfOdometer);
              }
              final BigDecimal _tmpOdometer;
              if (_tmp == null) {
                _tmpOdometer = null;
              } else {
                _tmpOdometer = InspectionDAO_Impl.getBigDecimalRoomTypeConverter(InspectionDAO_Impl.this).fromDouble(_tmp);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpAction;
              _tmpAction = _cursor.getInt(_cursorIndexOfAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = InspectionDAO_Impl.getStringToSyncStatusConverter(InspectionDAO_Impl.this).fromSyncStatusString(_tmp_1);
              // The odometer column, read under the local name odometer, becomes the submission's
              // odo value.
              _item = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdometer,_tmpComments,_tmpAction,_tmpSyncStatus);
              final InspectionFormEntity _tmpInspForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
              }
              if (_tmpKey_5 != null) {
                _tmpInspForm = _collectionformsInspForm.get(_tmpKey_5);
              } else {
                _tmpInspForm = null;
              }
              final ArrayList<InspectionDetailWithTask> _tmpInspDetailsCollection;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
              _tmpInspDetailsCollection = _collectioninspDetailsInspDet.get(_tmpKey_6);
              final UserEntity _tmpInspUser;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
              _tmpInspUser = _collectionusersInspUser.get(_tmpKey_7);
              final VehicleEntity _tmpInspVehicle;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
              _tmpInspVehicle = _collectionvehiclesInspVehicle.get(_tmpKey_8);
              final OrganisationEntity _tmpInspOrg;
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpInspOrg = _collectionorgsInspOrg.get(_tmpKey_9);
              // Each ref pairs the submission with its loaded relations, any of which may be null
              // except the detail list.
              _result.add(new InspectionSubmissionVehicleOrganisationRef(_item,_tmpInspForm,_tmpInspDetailsCollection,_tmpInspUser,_tmpInspVehicle,_tmpInspOrg));
            }
            InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          InspectionDAO_Impl.getDb(InspectionDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking page of live submissions limited to the given vehicles and a form-name filter, newest
  // first, with all relations read in one transaction. An empty vehicleIds list produces IN (),
  // which SQLite accepts and which matches no row, so the page is empty.
  @Override
  public List<InspectionSubmissionVehicleOrganisationRef> getInspectionSubmissionListItems(
      final int pageSize, final int skip, final String filterFormName,
      final List<String> vehicleIds) {

      // The SQL is assembled at call time, because the number of vehicle placeholders depends on
      // the list size.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("Select insp.* from INSPECTIONS as insp ");
      _stringBuilder.append("LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 ");
      _stringBuilder.append("LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId ");
      _stringBuilder.append("LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId ");
      _stringBuilder.append("where insp.mAction != 3 and insp.vehId in (");
      final int _inputSize = vehicleIds.size();
      // One ? per vehicle id, so three ids give in (?,?,?).
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") and lower(inspForm.formName) LIKE '%'||lower(");
      _stringBuilder.append("?");
      _stringBuilder.append(")||'%' ");
      _stringBuilder.append("GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT ");
      _stringBuilder.append("?");
      _stringBuilder.append(" OFFSET ");
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // The vehicle ids come first, then the filter, LIMIT and OFFSET. With two ids, positions 1
      // and 2 are the ids, 3 is filterFormName, 4 is pageSize and 5 is skip, for a total of 5.
      final int _argCount = 1 + _inputSize + 2;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : vehicleIds) {
        _statement.bindString(_argIndex, _item);
        _argIndex++;
      }
      // Recomputed from the list size rather than carried over from the loop; with two ids this
      // gives 3, the filter position.
      _argIndex = 1 + _inputSize;
      _statement.bindString(_argIndex, filterFormName);
      _argIndex = 1 + _inputSize + 1;
      _statement.bindLong(_argIndex, pageSize);
      _argIndex = 1 + _inputSize + 2;
      // skip is bound as the OFFSET row count, and pageSize before it as the LIMIT.
      _statement.bindLong(_argIndex, skip);
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfInspectionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionBy");
          final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ArrayMap<String, InspectionFormEntity> _collectionForms_inspForm = new ArrayMap<String, InspectionFormEntity>();
          final ArrayMap<String, ArrayList<InspectionDetailWithTask>> _collectionInspectionDetails_inspDet = new ArrayMap<String, ArrayList<InspectionDetailWithTask>>();
          final ArrayMap<String, UserEntity> _collectionUsers_inspUser = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, VehicleEntity> _collectionVehicles_inspVehicle = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _collectionOrgs_inspOrg = new LongSparseArray<OrganisationEntity>();
          // First pass: collect the keys of all related rows
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfFormId);
            }
            if (_tmpKey != null) {
              _collectionForms_inspForm.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
            if (!_collectionInspectionDetails_inspDet.containsKey(_tmpKey_1)) {
              _collectionInspectionDetails_inspDet.put(_tmpKey_1, new ArrayList<InspectionDetailWithTask>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
            _collectionUsers_inspUser.put(_tmpKey_2, null);
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicles_inspVehicle.put(_tmpKey_3, null);
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionOrgs_inspOrg.put(_tmpKey_4, null);
          }
          _cursor.moveToPosition(-1);
          // This overload also uses the _1 copy of the form fetcher.
          __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity_1(_collectionForms_inspForm);
          __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(_collectionInspectionDetails_inspDet);
          __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers_inspUser);
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles_inspVehicle);
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrgs_inspOrg);
          final List<InspectionSubmissionVehicleOrganisationRef> _result = new ArrayList<InspectionSubmissionVehicleOrganisationRef>(_cursor.getCount());
          // Second pass: build each row together with its fetched relations
          while (_cursor.moveToNext()) {
            final InspectionSubmissionEntity _item_1;
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpFormId;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            }
            final String _tmpInspectionBy;
            _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
            final long _tmpInspectionDate;
            _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final BigDecimal _tmpOdometer;
            if (_tmp == null) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
            _item_1 = new InspectionSubmissionEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdometer,_tmpComments,_tmpAction,_tmpSyncStatus);
            final InspectionFormEntity _tmpInspForm;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
            }
            if (_tmpKey_5 != null) {
              _tmpInspForm = _collectionForms_inspForm.get(_tmpKey_5);
            } else {
              _tmpInspForm = null;
            }
            final ArrayList<InspectionDetailWithTask> _tmpInspDetailsCollection;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfInspectionId);
            _tmpInspDetailsCollection = _collectionInspectionDetails_inspDet.get(_tmpKey_6);
            final UserEntity _tmpInspUser;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfInspectionBy);
            _tmpInspUser = _collectionUsers_inspUser.get(_tmpKey_7);
            final VehicleEntity _tmpInspVehicle;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
            _tmpInspVehicle = _collectionVehicles_inspVehicle.get(_tmpKey_8);
            final OrganisationEntity _tmpInspOrg;
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpInspOrg = _collectionOrgs_inspOrg.get(_tmpKey_9);
            _result.add(new InspectionSubmissionVehicleOrganisationRef(_item_1,_tmpInspForm,_tmpInspDetailsCollection,_tmpInspUser,_tmpInspVehicle,_tmpInspOrg));
          }
          // Set once every row has been built; the cursor and query are freed in the inner finally
          // before the transaction ends.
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


  // Blocking page of live schedules limited to the given vehicles, with the same progress
  // computation and sort options as the four-argument ascending variant. Parameter roles follow
  // their bind positions: orderBy is the form-name filter, orderByOption the sort key, maxDate the
  // LIMIT and startIndex the OFFSET.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsAsc(
      final int maxDate, final int startIndex, final int orderByOption, final String orderBy,
      final List<String> selectedVehicleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same three-stage progress CTE as the fixed query above, split over several appends. The
    // spaces at the start and end of each piece keep the SQL tokens apart when they are joined.
    _stringBuilder.append("WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0) ");
    _stringBuilder.append("  ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0)");
    _stringBuilder.append("   END AS odoProgress FROM inspection_schedule AS insp");
    _stringBuilder.append(" LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId");
    _stringBuilder.append(" WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations)");
    _stringBuilder.append(" SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress)");
    _stringBuilder.append(" SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId ");
    // The vehicle filter is added only in this overload. Its placeholders come before the
    // remaining four, which shifts their positions by the list size.
    _stringBuilder.append(" WHERE INSPECTION_SCHEDULE.mAction != 3 AND INSPECTION_SCHEDULE.vehId in (");
    final int _inputSize = selectedVehicleIds.size();
    // One ? per selected vehicle id; an empty list yields IN () and therefore an empty page.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND lower(formName) LIKE '%' || lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(") || '%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN progress WHEN 2 THEN formName END) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // With three vehicle ids the count is 7: ids at positions 1 to 3, the name filter at 4, the
    // sort option at 5, the LIMIT at 6 and the OFFSET at 7.
    final int _argCount = _inputSize + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : selectedVehicleIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // orderBy fills the LIKE placeholder, so it is matched as a substring of the lowered formName.
    _statement.bindString(_argIndex, orderBy);
    _argIndex = 1 + _inputSize + 1;
    // orderByOption is the CASE selector: 1 sorts by progress, 2 by formName, and any other value
    // leaves the order to SQLite.
    _statement.bindLong(_argIndex, orderByOption);
    _argIndex = 1 + _inputSize + 1 + 1;
    // maxDate is bound to LIMIT, so it caps the number of rows returned.
    _statement.bindLong(_argIndex, maxDate);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    // startIndex is bound to OFFSET as a count of rows to skip.
    _statement.bindLong(_argIndex, startIndex);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForms = new ArrayMap<String, InspectionFormEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the relation keys first so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          _collectionInspectionForms.put(_cursor.getString(_cursorIndexOfInspectionFormId), null);
          _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionOrganisation.put(_cursor.getLong(_cursorIndexOfOrgId), null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForms);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final InspectionScheduleEntity _tmpInspectionSchedule;
          final String _tmpInspectionScheduleId;
          _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpInspectionFormId;
          _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          final BigDecimal _tmpLastInspectionOdo;
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          final BigDecimal _tmpDueOdo;
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo;
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          final BigDecimal _tmpOdoThreshold;
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_4);
          if (_tmpEmails == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionFormsItem;
          final String _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
          _tmpInspectionFormsItem = _collectionInspectionForms.get(_tmpKey);
          final VehicleEntity _tmpVehicleItem;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleItem = _collectionVehicle.get(_tmpKey_1);
          final VehicleMaxOdoEntity _tmpMaxOdoItem;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdoItem = _collectionMaxOdo.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationItem;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationItem = _collectionOrganisation.get(_tmpKey_3);
          // Progress from SQL goes into the ref, as in the other paged schedule queries.
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionFormsItem,_tmpProgress,_tmpVehicleItem,_tmpMaxOdoItem,_tmpOrganisationItem);
          _result.add(_item);
        }
        // Set only after every row has been built; the outer finally always ends the transaction.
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

  // Descending twin of the vehicle-filtered page query; only the direction after the sort key
  // differs.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getInspectionScheduleListItemsDesc(
      final int maxDate, final int startIndex, final int orderByOption, final String orderBy,
      final List<String> selectedVehicleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The progress CTE is appended in pieces, as in the ascending overload.
    _stringBuilder.append("WITH INSPPROGRESS AS (WITH PROGRESS AS ( WITH Calculations AS ( SELECT inspectionScheduleId AS inspSchID, COALESCE((strftime('%s','now') - lastInspectionDate) * 100 / (24 * 60 * 60 * dueDays) , 0) AS dateProgress, CASE WHEN recurring = 1 THEN COALESCE(((mo.maxOdo - lastInspectionOdo)/ dueOdo)* 100, 0) ");
    _stringBuilder.append("ELSE COALESCE((mo.maxOdo/ dueOdo) * 100, 0) ");
    _stringBuilder.append("  END AS odoProgress FROM inspection_schedule AS insp");
    _stringBuilder.append(" LEFT JOIN MAX_ODO AS mo ON mo.vehId = insp.vehId");
    _stringBuilder.append(" WHERE mAction != 3) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100");
    _stringBuilder.append(" ELSE odoProgress END AS _odoProgress, inspSchID FROM Calculations)");
    _stringBuilder.append(" SELECT inspSchID, CAST(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress FROM Progress)");
    _stringBuilder.append(" SELECT INSPECTION_SCHEDULE.*,progress FROM INSPECTION_SCHEDULE LEFT OUTER JOIN INSPPROGRESS ON inspSchID = inspectionScheduleId LEFT OUTER JOIN INSPECTION_FORMS AS inspForm ON inspForm.formId = INSPECTION_SCHEDULE.dalvoVoId ");
    _stringBuilder.append(" WHERE INSPECTION_SCHEDULE.mAction != 3 AND INSPECTION_SCHEDULE.vehId in (");
    final int _inputSize = selectedVehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND lower(formName) LIKE '%' || lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(") || '%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN progress WHEN 2 THEN formName END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Vehicle ids first, then four scalar parameters; with one id the count is 5.
    final int _argCount = _inputSize + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : selectedVehicleIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // orderBy again fills the form-name LIKE placeholder.
    _statement.bindString(_argIndex, orderBy);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, orderByOption);
    _argIndex = 1 + _inputSize + 1 + 1;
    // maxDate is the LIMIT and startIndex, below, the OFFSET.
    _statement.bindLong(_argIndex, maxDate);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, startIndex);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, InspectionFormEntity> _collectionInspectionForms = new ArrayMap<String, InspectionFormEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Collect the relation keys first so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          _collectionInspectionForms.put(_cursor.getString(_cursorIndexOfInspectionFormId), null);
          _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionOrganisation.put(_cursor.getLong(_cursorIndexOfOrgId), null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_collectionInspectionForms);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final InspectionScheduleEntity _tmpInspectionSchedule;
          final String _tmpInspectionScheduleId;
          _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpInspectionFormId;
          _tmpInspectionFormId = _cursor.getString(_cursorIndexOfInspectionFormId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          final BigDecimal _tmpLastInspectionOdo;
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          final BigDecimal _tmpDueOdo;
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo;
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          final BigDecimal _tmpOdoThreshold;
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_4);
          if (_tmpEmails == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpInspectionFormId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final InspectionFormEntity _tmpInspectionFormsItem;
          final String _tmpKey = _cursor.getString(_cursorIndexOfInspectionFormId);
          _tmpInspectionFormsItem = _collectionInspectionForms.get(_tmpKey);
          final VehicleEntity _tmpVehicleItem;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleItem = _collectionVehicle.get(_tmpKey_1);
          final VehicleMaxOdoEntity _tmpMaxOdoItem;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdoItem = _collectionMaxOdo.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationItem;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationItem = _collectionOrganisation.get(_tmpKey_3);
          // Each ref carries the computed progress and its looked-up relations.
          _item = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpInspectionFormsItem,_tmpProgress,_tmpVehicleItem,_tmpMaxOdoItem,_tmpOrganisationItem);
          _result.add(_item);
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

  // The static accessors that the methods above call on the class, each one handing on to
  // the field or method that it names.
  static BigDecimalRoomTypeConverter accessBigDecimalConverter(InspectionDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  static StringToSyncStatusConverter accessSyncStatusConverter(InspectionDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  static UserConverters accessUserConverters(InspectionDAO_Impl dao) {
    // Goes through the lazy synchronized getter, so the first bind that needs UserConverters
    // fetches it from the database.
    return dao.__userConverters();
  }

  // Reaches the first form fetcher, the same one the schedule readers call directly.
  static void fetchInspectionFormRelationshipCopy(InspectionDAO_Impl dao, ArrayMap<String, InspectionFormEntity> map) {
    dao.__fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(map);
  }

  // Callers must pass a map whose keys already hold empty lists, as the detail fetcher only
  // appends.
  static void fetchInspectionDetailsWithTask(InspectionDAO_Impl dao, ArrayMap<String, ArrayList<InspectionDetailWithTask>> map) {
    dao.__fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(map);
  }

  static void fetchOrganisationRelationship(InspectionDAO_Impl dao, LongSparseArray<OrganisationEntity> map) {
    dao.__fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
  }

  static void fetchUsersRelationship(InspectionDAO_Impl dao, ArrayMap<String, UserEntity> map) {
    dao.__fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
  }

  static void fetchVehicleRelationship(InspectionDAO_Impl dao, ArrayMap<String, VehicleEntity> map) {
    dao.__fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
  }

  static BigDecimalRoomTypeConverter getBigDecimalRoomTypeConverter(InspectionDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  // Returns the database field itself; callers use it for queries and for beginning and ending
  // transactions.
  static RoomDatabase getDb(InspectionDAO_Impl dao) {
    return dao.__db;
  }

  static StringToSyncStatusConverter getStringToSyncStatusConverter(InspectionDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  static EntityDeletionOrUpdateAdapter<InspectionFormEntity> getUpdateAdapterOfInspectionFormEntity(InspectionDAO_Impl dao) {
    return dao.__updateAdapterOfInspectionFormEntity;
  }

  static EntityDeletionOrUpdateAdapter<InspectionDetailEntity> getUpdateAdapterOfInspectionDetailEntity(InspectionDAO_Impl dao) {
    return dao.__updateAdapterOfInspectionDetailEntity;
  }

  static EntityDeletionOrUpdateAdapter<InspectionScheduleEntity> getUpdateAdapterOfInspectionScheduleEntity(InspectionDAO_Impl dao) {
    return dao.__updateAdapterOfInspectionScheduleEntity;
  }

  static EntityDeletionOrUpdateAdapter<InspectionTaskEntity> getUpdateAdapterOfInspectionTaskEntity(InspectionDAO_Impl dao) {
    return dao.__updateAdapterOfInspectionTaskEntity;
  }

  // Returns the OR REPLACE update adapter, not the plain UPDATE inside the upsertion adapter.
  static EntityDeletionOrUpdateAdapter<InspectionSubmissionEntity> getUpdateAdapterOfInspectionSubmissionEntity(InspectionDAO_Impl dao) {
    return dao.__updateAdapterOfInspectionSubmissionEntity;
  }

  // Same lazy getter as accessUserConverters, used by the task-with-forms reader to parse the form
  // arrays.
  static UserConverters getUserConverters(InspectionDAO_Impl dao) {
    return dao.__userConverters();
  }
}
