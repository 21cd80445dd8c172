/*
 * Stores and reads inventory data through a Room database: parts, their stock batches,
 * quantity-change transactions on batches, and links between parts and vehicles. Each write runs
 * an upsertion adapter or shared delete statement, built once in the constructor, inside a
 * database transaction, and is exposed as a suspending call through CoroutinesRoom. Reads bind
 * arguments into pooled RoomSQLiteQuery objects, map cursor rows to entities or list items, then
 * close the cursor and release the query. Queries returning PartsOrganisationRef or
 * PartsVehicleRef pass over the cursor twice, loading related batches, organisations or vehicles
 * between passes. Custom fields, images and vehicle documents go through converters fetched lazily
 * from the database.
 */
package ixdavel.andriod.lanteza.core.data.inventory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity;
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomField;
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomFieldConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.IntToBatchReasonConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsOrganisationRef;
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsVehicleRef;
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem;

/**
 * Holds one database handle and a fixed set of adapters and shared statements created in the
 * constructor; every DAO method reuses them, so one instance serves all calls against its
 * database. The unchecked warning arises where the vehicle loader reads additional documents into
 * a raw List.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryDAO_Impl implements InventoryDAO {
  // Every query, statement and adapter runs against this database; each beginTransaction below is
  // paired with endTransaction in a finally block, so a thrown exception does not leave a
  // transaction open.
  private final RoomDatabase __db;

  // Writes a PartsEntity by first attempting the INSERT and, when that insert fails on a key
  // conflict, running the UPDATE keyed by partId instead; updatePart is its only user.
  private final EntityUpsertionAdapter<PartsEntity> __upsertionAdapterOfPartsEntity;

  // Turns SyncStatus values into the strings stored in syncStatus columns and back; shared by the
  // parts, batch, transaction and vehicle mappings and by the status filter in
  // getFailedBatchTransaction.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // A compiled statement reused across calls: acquire hands it out and release gives it back, so
  // every use releases it in a finally block; if it were left acquired, the next acquire would
  // have to compile a fresh statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinkedVehiclesForPart;

  // Converts BigDecimal quantities, costs, discounts, taxes and vehicle measures to doubles for
  // binding, and cursor doubles back to BigDecimal when reading.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Maps BatchTransactionEntity.Reason to the integer kept in the reason column and back again.
  private final IntToBatchReasonConverter __intToBatchReasonConverter = new IntToBatchReasonConverter();

  // Shared statement that empties PARTS_VEHICLE with no filter; only deleteAllPartsVehicles uses
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPartsVehicles;

  // Upserts PartsBatchEntity rows, falling back to an update keyed by partsBatchId; used by
  // updateBatch.
  private final EntityUpsertionAdapter<PartsBatchEntity> __upsertionAdapterOfPartsBatchEntity;

  // Upserts BatchTransactionEntity rows, falling back to an update keyed by transactionId; used by
  // updateTransaction.
  private final EntityUpsertionAdapter<BatchTransactionEntity> __upsertionAdapterOfBatchTransactionEntity;

  // Upserts PartsVehicleEntity rows, falling back to an update keyed by partVehicleId;
  // linkVehiclesToPart passes it a whole list at once.
  private final EntityUpsertionAdapter<PartsVehicleEntity> __upsertionAdapterOfPartsVehicleEntity;

  // Not final: it stays null until __customFieldConverter() first asks the database for the
  // registered instance, after which the cached one is reused by both the batch adapters and the
  // batch readers.
  private CustomFieldConverter __customFieldConverter;

  // Builds every shared statement and upsertion adapter up front. Each adapter pairs an INSERT
  // with an UPDATE whose last placeholder repeats the primary key, which lets an upsert turn a
  // conflicting insert into an update of the existing row.
  public InventoryDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Single-placeholder delete bound per call with a partId; it removes every link row for that
    // part, whatever its mAction value.
    this.__preparedStmtOfDeleteLinkedVehiclesForPart = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PARTS_VEHICLE WHERE partId = ?";
        return _query;
      }
    };
    // Unfiltered delete of every link row; it takes no arguments, so nothing is bound before it
    // runs.
    this.__preparedStmtOfDeleteAllPartsVehicles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PARTS_VEHICLE";
        return _query;
      }
    };
    // Column order in the INSERT must match the bind indexes in bind one for one: index 1 is
    // partId and index 10 is syncStatus. Adding a column means changing this SQL, the UPDATE SQL
    // and both bind methods together.
    this.__upsertionAdapterOfPartsEntity = new EntityUpsertionAdapter<PartsEntity>(new EntityInsertionAdapter<PartsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `PARTS` (`partId`,`orgId`,`partName`,`partNumber`,`notes`,`image`,`barcode`,`categoryId`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartsEntity entity) {
        // Every field except barcode is bound with bindString or bindLong directly, so the entity
        // is expected to supply values for them; barcode is the only PARTS field checked for null
        // here.
        statement.bindString(1, entity.getPartId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getPartName());
        statement.bindString(4, entity.getPartNumber());
        statement.bindString(5, entity.getNotes());
        statement.bindString(6, entity.getImage());
        // A missing barcode becomes SQL NULL, which the barcode = ? comparison in
        // getPartForBarcode cannot match, since any comparison with NULL is not true.
        if (entity.getBarcode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBarcode());
        }
        statement.bindString(8, entity.getCategoryId());
        statement.bindLong(9, entity.getMAction());
        // The status is stored as the converter's string form, so every reader turns it back with
        // fromSyncStatusString.
        statement.bindString(10, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<PartsEntity>(__db) {
      // The same ten SET columns as the INSERT plus an eleventh placeholder for the WHERE key, so
      // the row is located by the entity's existing partId.
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `PARTS` SET `partId` = ?,`orgId` = ?,`partName` = ?,`partNumber` = ?,`notes` = ?,`image` = ?,`barcode` = ?,`categoryId` = ?,`mAction` = ?,`syncStatus` = ? WHERE `partId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartsEntity entity) {
        statement.bindString(1, entity.getPartId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getPartName());
        statement.bindString(4, entity.getPartNumber());
        statement.bindString(5, entity.getNotes());
        statement.bindString(6, entity.getImage());
        if (entity.getBarcode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBarcode());
        }
        statement.bindString(8, entity.getCategoryId());
        statement.bindLong(9, entity.getMAction());
        statement.bindString(10, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Index 11 feeds WHERE partId = ?; because the same partId is also written by SET, an
        // upsert can update a part's other columns but never move it to another key.
        statement.bindString(11, entity.getPartId());
      }
    });
    // Nineteen columns bound in the order listed; the update variant below binds the same nineteen
    // and then partsBatchId once more at index 20 for its WHERE clause.
    this.__upsertionAdapterOfPartsBatchEntity = new EntityUpsertionAdapter<PartsBatchEntity>(new EntityInsertionAdapter<PartsBatchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `PARTS_BATCHES` (`partsBatchId`,`batchId`,`partId`,`location`,`purchaseDate`,`vendor`,`storeRoom`,`rackNumber`,`availableQuantity`,`purchaseQuantity`,`purchaseCostPerUnit`,`purchaseTotalCost`,`discount`,`tax`,`customFields`,`comments`,`images`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartsBatchEntity entity) {
        statement.bindString(1, entity.getPartsBatchId());
        statement.bindString(2, entity.getBatchId());
        statement.bindString(3, entity.getPartId());
        statement.bindString(4, entity.getLocation());
        // The purchase date is stored as a plain long with no conversion, and read back with
        // getLong.
        statement.bindLong(5, entity.getPurchaseDate());
        statement.bindString(6, entity.getVendor());
        statement.bindString(7, entity.getStoreRoom());
        statement.bindString(8, entity.getRackNumber());
        // Indexes 9 to 14 hold BigDecimal amounts converted to double through the shared
        // converter; every reader reverses this with fromDouble.
        statement.bindDouble(9, __bigDecimalRoomTypeConverter.toDouble(entity.getAvailableQuantity()));
        statement.bindDouble(10, __bigDecimalRoomTypeConverter.toDouble(entity.getPurchaseQuantity()));
        statement.bindDouble(11, __bigDecimalRoomTypeConverter.toDouble(entity.getPurchaseCostPerUnit()));
        statement.bindDouble(12, __bigDecimalRoomTypeConverter.toDouble(entity.getPurchaseTotalCost()));
        statement.bindDouble(13, __bigDecimalRoomTypeConverter.toDouble(entity.getDiscount()));
        statement.bindDouble(14, __bigDecimalRoomTypeConverter.toDouble(entity.getTax()));
        // Custom fields are serialized to one string by the lazily fetched converter; a null
        // result is stored as SQL NULL, and on read a NULL column becomes a null list without
        // calling the converter.
        final String _tmp = __customFieldConverter().fromCustomField(entity.getCustomFields());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        statement.bindString(16, entity.getComments());
        // The image list is joined into one string by UserConverters; readers turn it back into a
        // list and throw IllegalStateException if that yields null.
        statement.bindString(17, __userConverters().fromList(entity.getImages()));
        statement.bindLong(18, entity.getMAction());
        statement.bindString(19, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<PartsBatchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `PARTS_BATCHES` SET `partsBatchId` = ?,`batchId` = ?,`partId` = ?,`location` = ?,`purchaseDate` = ?,`vendor` = ?,`storeRoom` = ?,`rackNumber` = ?,`availableQuantity` = ?,`purchaseQuantity` = ?,`purchaseCostPerUnit` = ?,`purchaseTotalCost` = ?,`discount` = ?,`tax` = ?,`customFields` = ?,`comments` = ?,`images` = ?,`mAction` = ?,`syncStatus` = ? WHERE `partsBatchId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartsBatchEntity entity) {
        statement.bindString(1, entity.getPartsBatchId());
        statement.bindString(2, entity.getBatchId());
        statement.bindString(3, entity.getPartId());
        statement.bindString(4, entity.getLocation());
        statement.bindLong(5, entity.getPurchaseDate());
        statement.bindString(6, entity.getVendor());
        statement.bindString(7, entity.getStoreRoom());
        statement.bindString(8, entity.getRackNumber());
        statement.bindDouble(9, __bigDecimalRoomTypeConverter.toDouble(entity.getAvailableQuantity()));
        statement.bindDouble(10, __bigDecimalRoomTypeConverter.toDouble(entity.getPurchaseQuantity()));
        statement.bindDouble(11, __bigDecimalRoomTypeConverter.toDouble(entity.getPurchaseCostPerUnit()));
        statement.bindDouble(12, __bigDecimalRoomTypeConverter.toDouble(entity.getPurchaseTotalCost()));
        statement.bindDouble(13, __bigDecimalRoomTypeConverter.toDouble(entity.getDiscount()));
        statement.bindDouble(14, __bigDecimalRoomTypeConverter.toDouble(entity.getTax()));
        final String _tmp = __customFieldConverter().fromCustomField(entity.getCustomFields());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        statement.bindString(16, entity.getComments());
        statement.bindString(17, __userConverters().fromList(entity.getImages()));
        statement.bindLong(18, entity.getMAction());
        statement.bindString(19, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Index 20 repeats the primary key for WHERE partsBatchId = ?, so the update touches only
        // the batch with the entity's own id.
        statement.bindString(20, entity.getPartsBatchId());
      }
    });
    // Eight columns describing one quantity change on a batch: old and new quantities as doubles,
    // the reason as an integer and the sync status as a string.
    this.__upsertionAdapterOfBatchTransactionEntity = new EntityUpsertionAdapter<BatchTransactionEntity>(new EntityInsertionAdapter<BatchTransactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `BATCH_TRANSACTIONS` (`transactionId`,`partsBatchId`,`transactionDate`,`oldQty`,`newQty`,`reason`,`notes`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchTransactionEntity entity) {
        statement.bindString(1, entity.getTransactionId());
        statement.bindString(2, entity.getPartsBatchId());
        statement.bindLong(3, entity.getTransactionDate());
        statement.bindDouble(4, __bigDecimalRoomTypeConverter.toDouble(entity.getOldQty()));
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getNewQty()));
        // The reason is persisted as the integer IntToBatchReasonConverter gives for it;
        // getBatchTransaction and getFailedBatchTransaction reverse this with fromBatchReasonInt.
        statement.bindLong(6, __intToBatchReasonConverter.toBatchReasonInt(entity.getReason()));
        statement.bindString(7, entity.getNotes());
        statement.bindString(8, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<BatchTransactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `BATCH_TRANSACTIONS` SET `transactionId` = ?,`partsBatchId` = ?,`transactionDate` = ?,`oldQty` = ?,`newQty` = ?,`reason` = ?,`notes` = ?,`syncStatus` = ? WHERE `transactionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchTransactionEntity entity) {
        statement.bindString(1, entity.getTransactionId());
        statement.bindString(2, entity.getPartsBatchId());
        statement.bindLong(3, entity.getTransactionDate());
        statement.bindDouble(4, __bigDecimalRoomTypeConverter.toDouble(entity.getOldQty()));
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getNewQty()));
        statement.bindLong(6, __intToBatchReasonConverter.toBatchReasonInt(entity.getReason()));
        statement.bindString(7, entity.getNotes());
        statement.bindString(8, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Index 9 supplies WHERE transactionId = ?, the same id bound at index 1.
        statement.bindString(9, entity.getTransactionId());
      }
    });
    // Link rows tie a partId to a vehId under their own partVehicleId key;
    // getLinkedVehiclesForPart groups by vehId so a vehicle reached by several link rows is listed
    // once.
    this.__upsertionAdapterOfPartsVehicleEntity = new EntityUpsertionAdapter<PartsVehicleEntity>(new EntityInsertionAdapter<PartsVehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `PARTS_VEHICLE` (`partVehicleId`,`partId`,`vehId`,`mAction`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartsVehicleEntity entity) {
        statement.bindString(1, entity.getPartVehicleId());
        statement.bindString(2, entity.getPartId());
        statement.bindString(3, entity.getVehId());
        statement.bindLong(4, entity.getMAction());
      }
    }, new EntityDeletionOrUpdateAdapter<PartsVehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `PARTS_VEHICLE` SET `partVehicleId` = ?,`partId` = ?,`vehId` = ?,`mAction` = ? WHERE `partVehicleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartsVehicleEntity entity) {
        statement.bindString(1, entity.getPartVehicleId());
        statement.bindString(2, entity.getPartId());
        statement.bindString(3, entity.getVehId());
        statement.bindLong(4, entity.getMAction());
        // Index 5 is the WHERE key, the same partVehicleId bound at index 1.
        statement.bindString(5, entity.getPartVehicleId());
      }
    });
  }

  // Suspends until the part is written. CoroutinesRoom runs the callable with its transaction flag
  // set, and the body opens its own transaction so the insert attempt and any fallback update
  // commit together.
  @Override
  public Object updatePart(final PartsEntity partsEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran first; an exception from
        // upsert skips that call, so a failed write rolls back and leaves PARTS unchanged.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPartsEntity.upsert(partsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes every PARTS_VEHICLE row for the given part in one transaction, regardless of the
  // rows' mAction values.
  @Override
  public Object deleteLinkedVehiclesForPart(final String partId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The partId is bound before the transaction starts, and the statement is released in the
        // outer finally so it returns to the shared slot even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinkedVehiclesForPart.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, partId);
        try {
          __db.beginTransaction();
          try {
            // The affected row count is discarded, so deleting links for a part that has none
            // completes without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLinkedVehiclesForPart.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks for other parts with the same name, ignoring case; rows with the given partId or with
  // mAction 3 are left out, and the matching names are returned, so an empty list means the name
  // is free. Example: with only part p2 named "brake pad", checking "Brake Pad" for new part p1
  // yields ["brake pad"], while checking it for p2 itself yields an empty list.
  @Override
  public Object hasPartWithName(final String partName, final String partId,
      final Continuation<? super List<String>> $completion) {
    // Both sides are passed through SQLite's lower(), which folds ASCII letters only, so names
    // that differ only in non-ASCII capitals are treated as different.
    final String _sql = "Select partName from PARTS where partId != ? and lower(partName) = lower(?) and mAction != 3";
    // Two placeholders: 1 is the partId to exclude and 2 is the name; the query object comes from
    // RoomSQLiteQuery's pool and goes back in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    _argIndex = 2;
    _statement.bindString(_argIndex, partName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this single read without a transaction, because no related rows are
    // loaded afterwards.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; the loop reads column 0, the only selected column, into one
          // string per matching part.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to the pool; it is done once, after the cursor is
          // closed, and the object must not be used afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same check as hasPartWithName but comparing partNumber case-insensitively; it still returns
  // partName values, so a non-empty list names the parts that already use that number.
  @Override
  public Object hasPartWithNumber(final String partNumber, final String partId,
      final Continuation<? super List<String>> $completion) {
    // Placeholder 1 is the excluded partId and placeholder 2 the number; rows with mAction 3 are
    // ignored, so a number held only by such rows counts as free.
    final String _sql = "Select partName from PARTS where partId != ? and lower(partNumber) = lower(?) and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    _argIndex = 2;
    _statement.bindString(_argIndex, partNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages through parts whose name, number or any batch location contains searchText, ignoring
  // case, skipping parts with mAction 3, sorted by lowercase name. Each result bundles the part
  // with its batch rows and its organisation.
  @Override
  public Object getListItems(final int limit, final int offset, final String searchText,
      final Continuation<? super List<PartsOrganisationRef>> $completion) {
    // The LEFT JOIN keeps parts with no batches through the IS NULL test, while a part whose every
    // batch is marked 3 is dropped, since each of its joined rows fails that test. GROUP BY
    // PE.partId collapses one row per batch into one per part before LIMIT and OFFSET apply. A %
    // or _ in searchText acts as a LIKE wildcard.
    final String _sql = "Select PE.* from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId where PE.mAction != 3 AND (PBE.mAction != 3 OR PBE.mAction IS NULL) and (lower(partName) LIKE '%'|| lower(?)||'%' or lower(partNumber) LIKE '%'||lower(?)||'%'  or lower(PBE.location) LIKE '%'||lower(?)||'%')  GROUP BY PE.partId ORDER BY lower(partName) ASC LIMIT ? OFFSET ?";
    // Five placeholders: searchText three times for name, number and location, then limit and
    // offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 3;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 4;
    // Placeholders 4 and 5 are LIMIT and OFFSET: limit 20 with offset 40 returns the 41st to 60th
    // parts in name order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag plus the explicit begin and end keep the main query and the follow-up batch
    // and organisation queries in one transaction, so all of them read the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PartsOrganisationRef>>() {
      @Override
      @NonNull
      public List<PartsOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if the result lacks a column the PartsEntity
            // mapping needs, instead of reading a wrong column.
            final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "partName");
            final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Keyed by partId. Every part gets an empty list before loading, so a part with no
            // batches ends with an empty list rather than null.
            final ArrayMap<String, ArrayList<PartsBatchEntity>> _collectionPartsBatches = new ArrayMap<String, ArrayList<PartsBatchEntity>>();
            // Keyed by orgId, starting with null values that fetchOrganisationRelationship
            // replaces with the loaded rows.
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // The first pass only collects keys. Many parts can share an orgId; putting the same
            // key again just overwrites the same null entry, so each organisation is requested
            // once.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfPartId);
              if (!_collectionPartsBatches.containsKey(_tmpKey)) {
                _collectionPartsBatches.put(_tmpKey, new ArrayList<PartsBatchEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the building loop starts from the top; without it
            // moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Both helpers fill the maps in place with extra queries; they must run between the
            // two passes, after every key is known and before any result object is built.
            fetchPartsBatchesRelationship(_collectionPartsBatches);
            fetchOrganisationRelationship(_collectionOrganisation);
            // One PartsOrganisationRef per grouped row, that is, one per part on this page.
            final List<PartsOrganisationRef> _result = new ArrayList<PartsOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PartsOrganisationRef _item;
              final PartsEntity _tmpParts;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
              final String _tmpPartNumber;
              _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpBarcode;
              // barcode is the one PARTS column read with an isNull check, so a NULL stays null;
              // the other columns are read directly.
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null;
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              }
              final String _tmpCategoryId;
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
              // The stored string is turned back into a SyncStatus with the same converter the
              // adapters used to write it.
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
              _tmpParts = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
              final ArrayList<PartsBatchEntity> _tmpPartsBatchesCollection;
              // Picks the list filled for this partId. fetchPartsBatchesRelationship loads every
              // PARTS_BATCHES row of the part, including rows with mAction 3 that the WHERE clause
              // ignored while matching.
              _tmpPartsBatchesCollection = _collectionPartsBatches.get(_cursor.getString(_cursorIndexOfPartId));
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              // Null when no ORGANISATION row has this orgId, because the map entry keeps the null
              // put there in the first pass.
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_1);
              _item = new PartsOrganisationRef(_tmpParts,_tmpPartsBatchesCollection,_tmpOrganisationEntity);
              _result.add(_item);
            }
            // Reached only after every row is built; an exception earlier skips this call and
            // endTransaction then rolls back.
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
    }, $completion);
  }

  // Same paging and search as the overload above, limited to parts linked to at least one of
  // vehIds through a PARTS_VEHICLE row whose mAction is not 3.
  @Override
  public Object getListItems(final int limit, final int offset, final String searchText,
      final List<String> vehIds, final Continuation<? super List<PartsOrganisationRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Although PVE is LEFT JOINed, PVE.vehId IN (...) and PVE.mAction != 3 reject rows with no
    // link because comparisons with NULL are not true, so unlinked parts do not appear. An empty
    // vehIds gives IN (), which SQLite evaluates as false, so the result is then empty.
    _stringBuilder.append("Select PE.* from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId LEFT JOIN PARTS_VEHICLE AS PVE ON PE.partId = PVE.partId where PE.mAction != 3 and PVE.mAction != 3 AND (PBE.mAction != 3 OR PBE.mAction IS NULL) AND PVE.vehId IN (");
    final int _inputSize = vehIds.size();
    // Writes one ? per vehicle id, comma separated: three ids produce ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (lower(partName) LIKE '%'|| lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%' or lower(partNumber) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%'  or lower(PBE.location) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%')  GROUP BY PE.partId ORDER BY lower(partName) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The vehicle ids take the first placeholders and five fixed ones follow. With 3 ids: ids at 1
    // to 3, searchText at 4, 5 and 6, limit at 7, offset at 8, so the count is 3 + 5 = 8.
    final int _argCount = _inputSize + 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order; the index arithmetic below starts right after the last id.
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Each later index adds one to the position after the ids, following the order of ? in the
    // SQL: three search copies, then limit, then offset.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // From here the body matches the search-only overload: one transaction, a key-gathering pass,
    // batch and organisation loading, then a building pass.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PartsOrganisationRef>>() {
      @Override
      @NonNull
      public List<PartsOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "partName");
            final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // A part linked to several of the listed vehicles yields several joined rows, but
            // GROUP BY leaves one, so it is keyed and returned once.
            final ArrayMap<String, ArrayList<PartsBatchEntity>> _collectionPartsBatches = new ArrayMap<String, ArrayList<PartsBatchEntity>>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfPartId);
              if (!_collectionPartsBatches.containsKey(_tmpKey)) {
                _collectionPartsBatches.put(_tmpKey, new ArrayList<PartsBatchEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_1, null);
            }
            // Rewind so the building loop sees every row again after the relations are loaded.
            _cursor.moveToPosition(-1);
            fetchPartsBatchesRelationship(_collectionPartsBatches);
            fetchOrganisationRelationship(_collectionOrganisation);
            final List<PartsOrganisationRef> _result = new ArrayList<PartsOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PartsOrganisationRef _item_1;
              final PartsEntity _tmpParts;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
              final String _tmpPartNumber;
              _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpBarcode;
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null;
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              }
              final String _tmpCategoryId;
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
              _tmpParts = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
              final ArrayList<PartsBatchEntity> _tmpPartsBatchesCollection;
              // The attached batches are all PARTS_BATCHES rows of the part, not only those whose
              // location matched the search.
              _tmpPartsBatchesCollection = _collectionPartsBatches.get(_cursor.getString(_cursorIndexOfPartId));
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_1);
              _item_1 = new PartsOrganisationRef(_tmpParts,_tmpPartsBatchesCollection,_tmpOrganisationEntity);
              _result.add(_item_1);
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
    }, $completion);
  }

  // Same search and paging as getListItems, restricted to parts whose categoryId equals the given
  // one exactly. Returns each part with its batches and organisation.
  @Override
  public Object getListItemsByCategory(final int limit, final int offset, final String categoryId,
      final String searchText,
      final Continuation<? super List<PartsOrganisationRef>> $completion) {
    // categoryId comes first, ahead of the three search placeholders; the binds below follow the
    // order of ? in this string.
    final String _sql = "Select PE.* from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId where PE.mAction != 3 AND (PBE.mAction != 3 OR PBE.mAction IS NULL) AND PE.categoryId = ? and (lower(partName) LIKE '%'|| lower(?)||'%' or lower(partNumber) LIKE '%'||lower(?)||'%'  or lower(PBE.location) LIKE '%'||lower(?)||'%')  GROUP BY PE.partId ORDER BY lower(partName) ASC LIMIT ? OFFSET ?";
    // Six placeholders: category, three copies of searchText, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 3;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 4;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction like the other listing queries, so the part rows and their related
    // rows are read together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PartsOrganisationRef>>() {
      @Override
      @NonNull
      public List<PartsOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "partName");
            final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, ArrayList<PartsBatchEntity>> _collectionPartsBatches = new ArrayMap<String, ArrayList<PartsBatchEntity>>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfPartId);
              if (!_collectionPartsBatches.containsKey(_tmpKey)) {
                _collectionPartsBatches.put(_tmpKey, new ArrayList<PartsBatchEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_1, null);
            }
            // Rewind between the key pass and the building pass.
            _cursor.moveToPosition(-1);
            fetchPartsBatchesRelationship(_collectionPartsBatches);
            fetchOrganisationRelationship(_collectionOrganisation);
            final List<PartsOrganisationRef> _result = new ArrayList<PartsOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PartsOrganisationRef _item;
              final PartsEntity _tmpParts;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
              final String _tmpPartNumber;
              _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpBarcode;
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null;
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              }
              final String _tmpCategoryId;
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
              _tmpParts = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
              final ArrayList<PartsBatchEntity> _tmpPartsBatchesCollection;
              _tmpPartsBatchesCollection = _collectionPartsBatches.get(_cursor.getString(_cursorIndexOfPartId));
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_1);
              _item = new PartsOrganisationRef(_tmpParts,_tmpPartsBatchesCollection,_tmpOrganisationEntity);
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
    }, $completion);
  }

  // Combines the vehicle and category filters: parts must be linked to one of vehIds through a
  // link row not marked 3 and have the given categoryId, then the usual search, sort and paging
  // apply.
  @Override
  public Object getListItemsByVehicleAndCategory(final int limit, final int offset,
      final List<String> vehIds, final String categoryId, final String searchText,
      final Continuation<? super List<PartsOrganisationRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select PE.* from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId LEFT JOIN PARTS_VEHICLE AS PVE ON PE.partId = PVE.partId where PE.mAction != 3 and PVE.mAction != 3 AND (PBE.mAction != 3 OR PBE.mAction IS NULL) AND PVE.vehId IN (");
    final int _inputSize = vehIds.size();
    // One ? per vehicle id; the category placeholder follows directly after the closing bracket.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND PE.categoryId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and (lower(partName) LIKE '%'|| lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%' or lower(partNumber) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%'  or lower(PBE.location) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%')  GROUP BY PE.partId ORDER BY lower(partName) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Six fixed placeholders follow the ids. With 2 ids: ids at 1 and 2, categoryId at 3,
    // searchText at 4, 5 and 6, limit at 7, offset at 8, so the count is 2 + 6 = 8.
    final int _argCount = _inputSize + 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // 1 + _inputSize is the first index after the ids; each later bind adds one, giving category,
    // three search copies, limit, offset.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, categoryId);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Result assembly repeats getListItems: gather keys, rewind, load relations, build.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PartsOrganisationRef>>() {
      @Override
      @NonNull
      public List<PartsOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "partName");
            final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, ArrayList<PartsBatchEntity>> _collectionPartsBatches = new ArrayMap<String, ArrayList<PartsBatchEntity>>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfPartId);
              if (!_collectionPartsBatches.containsKey(_tmpKey)) {
                _collectionPartsBatches.put(_tmpKey, new ArrayList<PartsBatchEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_1, null);
            }
            // Rewind before the building loop; the maps are complete only after the two helper
            // calls that follow.
            _cursor.moveToPosition(-1);
            fetchPartsBatchesRelationship(_collectionPartsBatches);
            fetchOrganisationRelationship(_collectionOrganisation);
            final List<PartsOrganisationRef> _result = new ArrayList<PartsOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PartsOrganisationRef _item_1;
              final PartsEntity _tmpParts;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
              final String _tmpPartNumber;
              _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpBarcode;
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null;
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              }
              final String _tmpCategoryId;
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
              _tmpParts = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
              final ArrayList<PartsBatchEntity> _tmpPartsBatchesCollection;
              _tmpPartsBatchesCollection = _collectionPartsBatches.get(_cursor.getString(_cursorIndexOfPartId));
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_1);
              _item_1 = new PartsOrganisationRef(_tmpParts,_tmpPartsBatchesCollection,_tmpOrganisationEntity);
              _result.add(_item_1);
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
    }, $completion);
  }

  // Loads one part by id with no mAction filter, so a part marked 3 is still returned. Null when
  // no row matches; otherwise the part comes with all its batches and its organisation.
  @Override
  public Object getPart(final String partId, final Continuation<? super PartsOrganisationRef> $completion) {
    // Select * lets the indexes below be found by column name, so the mapping does not depend on
    // table column order.
    final String _sql = "Select * from PARTS where partId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PartsOrganisationRef>() {
      @Override
      @Nullable
      public PartsOrganisationRef call() throws Exception {
        __db.beginTransaction();
        try {
          // Even for one row the two-pass pattern is kept, so batches and organisation are loaded
          // before the result is built.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "partName");
            final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, ArrayList<PartsBatchEntity>> _collectionPartsBatches = new ArrayMap<String, ArrayList<PartsBatchEntity>>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfPartId);
              if (!_collectionPartsBatches.containsKey(_tmpKey)) {
                _collectionPartsBatches.put(_tmpKey, new ArrayList<PartsBatchEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            fetchPartsBatchesRelationship(_collectionPartsBatches);
            fetchOrganisationRelationship(_collectionOrganisation);
            final PartsOrganisationRef _result;
            // moveToFirst both rewinds after the key pass and tests for a row; only the first row
            // is read.
            if (_cursor.moveToFirst()) {
              final PartsEntity _tmpParts;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
              final String _tmpPartNumber;
              _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpBarcode;
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null;
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              }
              final String _tmpCategoryId;
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
              _tmpParts = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
              final ArrayList<PartsBatchEntity> _tmpPartsBatchesCollection;
              _tmpPartsBatchesCollection = _collectionPartsBatches.get(_cursor.getString(_cursorIndexOfPartId));
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_1);
              _result = new PartsOrganisationRef(_tmpParts,_tmpPartsBatchesCollection,_tmpOrganisationEntity);
            } else {
              // No matching part: the callable returns null, and the transaction is still marked
              // successful.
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
    }, $completion);
  }

  // Finds the id of a part whose barcode equals the given value exactly, with no lower() as in the
  // name checks, and whose mAction is not 3. Returns null if none; if several parts share the
  // barcode, whichever row SQLite yields first is used, since there is no ORDER BY.
  @Override
  public Object getPartForBarcode(final String barcode, final Continuation<? super String> $completion) {
    final String _sql = "Select partId from PARTS where barcode = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, barcode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read with no related rows, so it runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Null comes back both when no row matches and when the selected partId is NULL.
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

  // Returns the name for a partId, with no mAction filter, or null when the id is unknown.
  @Override
  public Object getPartName(final String partId, final Continuation<? super String> $completion) {
    final String _sql = "Select partName from PARTS where partId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Only the first row is read; column 0 is partName, the only selected column.
            _result = _cursor.getString(0);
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

  // Delegates to the body InventoryDAO declares for this method, passing this DAO as the receiver;
  // what happens to the list is decided there.
  @Override
  public Object insertAllParts(final List<PartsEntity> partsEntityList,
      final Continuation<? super Unit> $completion) {
    return InventoryDAO.DefaultImpls.insertAllParts(InventoryDAO_Impl.this, partsEntityList, $completion);
  }

  // Lists the vehicles linked to a part, skipping link rows with mAction 3. GROUP BY vehId reduces
  // duplicate links to one row per vehicle; partVehicleId and mAction then come from one of the
  // grouped rows. Each item pairs the link with its VehicleEntity, or with null when no VEHICLE
  // row has that vehId.
  @Override
  public Object getLinkedVehiclesForPart(final String partId,
      final Continuation<? super List<PartsVehicleRef>> $completion) {
    // The partId is the only placeholder.
    final String _sql = "Select * from PARTS_VEHICLE where partId = ? and mAction != 3 GROUP BY vehId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PartsVehicleRef>>() {
      @Override
      @NonNull
      public List<PartsVehicleRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPartVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "partVehicleId");
            final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            // Keyed by vehId; the null values put in the first pass are replaced by
            // fetchVehicleRelationship.
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey, null);
            }
            // Rewind after collecting vehicle ids, then load all those vehicles in one query
            // before building the results.
            _cursor.moveToPosition(-1);
            fetchVehicleRelationship(_collectionVehicle);
            final List<PartsVehicleRef> _result = new ArrayList<PartsVehicleRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PartsVehicleRef _item;
              final PartsVehicleEntity _tmpPartVehicle;
              final String _tmpPartVehicleId;
              _tmpPartVehicleId = _cursor.getString(_cursorIndexOfPartVehicleId);
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              _tmpPartVehicle = new PartsVehicleEntity(_tmpPartVehicleId,_tmpPartId,_tmpVehId,_tmpMAction);
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              // Reads the filled map with the same vehId; a vehicle missing from VEHICLE stays
              // null here.
              _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_1);
              _item = new PartsVehicleRef(_tmpPartVehicle,_tmpVehicleEntity);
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
    }, $completion);
  }

  // Inserts the batch or, on key conflict, updates the row with the same partsBatchId, inside one
  // transaction.
  @Override
  public Object updateBatch(final PartsBatchEntity partsBatchEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPartsBatchEntity.upsert(partsBatchEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists stock batches that can be picked for a service task: one item per batch with available
  // quantity above zero, whose part and batch are both not marked mAction 3, filtered by the same
  // name, number or location search and paged by part name.
  @Override
  public Object getPartTaskItems(final int limit, final int offset, final String searchText,
      final Continuation<? super List<ServicePartListItem>> $completion) {
    // PBE.mAction != 3 and availableQuantity > 0 reject rows where the LEFT JOIN found no batch,
    // since comparisons with NULL are not true, so parts without batches do not appear. GROUP BY
    // PBE.partsBatchId gives one row per batch: a part with three eligible batches yields three
    // items.
    final String _sql = "Select PE.partId, PE.partName, PE.mAction, PBE.partsBatchId, PBE.batchId, PBE.availableQuantity, PBE.purchaseCostPerUnit from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId where PE.mAction != 3 and PBE.mAction != 3 and availableQuantity > 0 and (lower(partName) LIKE '%'|| lower(?)||'%' or lower(partNumber) LIKE '%'||lower(?)||'%'  or lower(PBE.location) LIKE '%'||lower(?)||'%')  GROUP BY PBE.partsBatchId ORDER BY lower(partName) ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 3;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 4;
    // LIMIT and OFFSET count batches, not parts: limit 10 with offset 0 returns the first ten
    // batches in part-name order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ServicePartListItem>>() {
      @Override
      @NonNull
      public List<ServicePartListItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<ServicePartListItem> _result = new ArrayList<ServicePartListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ServicePartListItem _item;
              final String _tmpPartId;
              // Columns are read by position because the SELECT names them explicitly: 0 partId, 1
              // partName, 2 mAction, 3 partsBatchId, 4 batchId, 5 availableQuantity, 6
              // purchaseCostPerUnit.
              _tmpPartId = _cursor.getString(0);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(1);
              final String _tmpPartsBatchId;
              _tmpPartsBatchId = _cursor.getString(3);
              final String _tmpBatchId;
              _tmpBatchId = _cursor.getString(4);
              final BigDecimal _tmpAvailableQuantity;
              final double _tmp;
              _tmp = _cursor.getDouble(5);
              // Quantity and unit cost come back as doubles and are turned into BigDecimal by the
              // shared converter.
              _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final BigDecimal _tmpPurchaseCostPerUnit;
              final double _tmp_1;
              _tmp_1 = _cursor.getDouble(6);
              _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(2);
              // The constructor takes mAction last, after the cost, although the query selects it
              // third.
              _item = new ServicePartListItem(_tmpPartId,_tmpPartName,_tmpPartsBatchId,_tmpBatchId,_tmpAvailableQuantity,_tmpPurchaseCostPerUnit,_tmpMAction);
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
    }, $completion);
  }

  // Batch list for service tasks narrowed by vehicles: a batch qualifies when its part is linked
  // to one of vehIds or has no vehicle link at all, on top of the stock, mAction and search
  // conditions of the overload above.
  @Override
  public Object getPartTaskItems(final int limit, final int offset, final List<String> vehIds,
      final String searchText,
      final Continuation<? super List<ServicePartListItem>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // (PVE.mAction != 3 OR PVE.vehId IS NULL) lets unlinked parts through, since the LEFT JOIN
    // gives them a NULL vehId; linked rows must not be marked 3.
    _stringBuilder.append("Select PE.partId, PE.partName, PE.mAction, PBE.partsBatchId, PBE.batchId, PBE.availableQuantity, PBE.purchaseCostPerUnit from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId LEFT JOIN PARTS_VEHICLE AS PVE ON PE.partId = PVE.partId where PE.mAction != 3 and PBE.mAction != 3 and (PVE.mAction != 3 OR PVE.vehId IS NULL) and (PVE.vehId IN (");
    final int _inputSize = vehIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The IN list is closed and OR PVE.vehId IS NULL added: with an empty vehIds the IN () part is
    // false, so only parts without any vehicle link remain.
    _stringBuilder.append(") OR PVE.vehId IS NULL)and availableQuantity > 0 and (lower(partName) LIKE '%'|| lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%' or lower(partNumber) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%'  or lower(PBE.location) LIKE '%'||lower(");
    _stringBuilder.append("?");
    // GROUP BY PBE.partsBatchId also folds the extra rows a batch gets when its part is linked to
    // several listed vehicles, so each batch appears once.
    _stringBuilder.append(")||'%')  GROUP BY PBE.partsBatchId ORDER BY lower(partName) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Five fixed placeholders follow the ids: with 4 ids, searchText sits at 5, 6 and 7, limit at
    // 8 and offset at 9, for a total of 9.
    final int _argCount = _inputSize + 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ServicePartListItem>>() {
      @Override
      @NonNull
      public List<ServicePartListItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<ServicePartListItem> _result = new ArrayList<ServicePartListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ServicePartListItem _item_1;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(0);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(1);
              final String _tmpPartsBatchId;
              // Same positional mapping as the overload above; the SELECT list is identical, so
              // the indexes line up.
              _tmpPartsBatchId = _cursor.getString(3);
              final String _tmpBatchId;
              _tmpBatchId = _cursor.getString(4);
              final BigDecimal _tmpAvailableQuantity;
              final double _tmp;
              _tmp = _cursor.getDouble(5);
              _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final BigDecimal _tmpPurchaseCostPerUnit;
              final double _tmp_1;
              _tmp_1 = _cursor.getDouble(6);
              _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(2);
              _item_1 = new ServicePartListItem(_tmpPartId,_tmpPartName,_tmpPartsBatchId,_tmpBatchId,_tmpAvailableQuantity,_tmpPurchaseCostPerUnit,_tmpMAction);
              _result.add(_item_1);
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
    }, $completion);
  }

  // Lists the eligible batches of a single part with no search or paging: batches with available
  // quantity above zero, where neither part nor batch is marked mAction 3, sorted by part name.
  @Override
  public Object getPartTaskItemsFromPartId(final String partId,
      final Continuation<? super List<ServicePartListItem>> $completion) {
    // The part id is the only placeholder; rows without a batch fail PBE.mAction != 3 and
    // availableQuantity > 0, so a part with no usable stock returns an empty list.
    final String _sql = "Select PE.partId, PE.partName, PE.mAction, PBE.partsBatchId, PBE.batchId, PBE.availableQuantity, PBE.purchaseCostPerUnit from PARTS as PE LEFT JOIN PARTS_BATCHES as PBE on PE.partId = PBE.partId where PE.mAction != 3 and PBE.mAction != 3 and availableQuantity > 0 and PE.partId = ?  ORDER BY lower(partName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ServicePartListItem>>() {
      @Override
      @NonNull
      public List<ServicePartListItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<ServicePartListItem> _result = new ArrayList<ServicePartListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ServicePartListItem _item;
              final String _tmpPartId;
              _tmpPartId = _cursor.getString(0);
              final String _tmpPartName;
              _tmpPartName = _cursor.getString(1);
              final String _tmpPartsBatchId;
              _tmpPartsBatchId = _cursor.getString(3);
              final String _tmpBatchId;
              _tmpBatchId = _cursor.getString(4);
              final BigDecimal _tmpAvailableQuantity;
              final double _tmp;
              _tmp = _cursor.getDouble(5);
              _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final BigDecimal _tmpPurchaseCostPerUnit;
              final double _tmp_1;
              _tmp_1 = _cursor.getDouble(6);
              _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final int _tmpMAction;
              // mAction is read from position 2, the part's own mAction as selected by PE.mAction.
              _tmpMAction = _cursor.getInt(2);
              _item = new ServicePartListItem(_tmpPartId,_tmpPartName,_tmpPartsBatchId,_tmpBatchId,_tmpAvailableQuantity,_tmpPurchaseCostPerUnit,_tmpMAction);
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
    }, $completion);
  }

  // Upserts every link in the list within one transaction, so either all are written or, if one
  // fails, none are.
  @Override
  public Object linkVehiclesToPart(final List<PartsVehicleEntity> partsVehicleEntityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list form of upsert goes through the entities one by one; each falls back to an
          // update keyed by partVehicleId when its insert conflicts.
          __upsertionAdapterOfPartsVehicleEntity.upsert(partsVehicleEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a batch transaction or updates the row with the same transactionId, in one
  // transaction.
  @Override
  public Object updateTransaction(final BatchTransactionEntity batchTransactionEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBatchTransactionEntity.upsert(batchTransactionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to InventoryDAO's own body for this method, passing this DAO as the receiver.
  @Override
  public Object insertAllBatches(final List<PartsBatchEntity> partsBatchEntityList,
      final Continuation<? super Unit> $completion) {
    return InventoryDAO.DefaultImpls.insertAllBatches(InventoryDAO_Impl.this, partsBatchEntityList, $completion);
  }

  // Removes every PARTS_VEHICLE row in one statement, whatever its mAction; the shared statement
  // is released in the outer finally even if the delete fails.
  @Override
  public Object deleteAllPartsVehicles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPartsVehicles.acquire();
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
          __preparedStmtOfDeleteAllPartsVehicles.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of the number of parts whose mAction is not 3. The query runs again and a new
  // count is emitted each time Room sees the PARTS table change, so collectors stay current
  // without polling.
  @Override
  public Flow<Integer> getTotalPartsCount() {
    final String _sql = "Select count(*) from PARTS where mAction != 3";
    // Acquired once for the whole Flow and reused by every re-run, which is why it is released in
    // finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the tables named here are watched: writes to batches or vehicle links do not trigger a
    // new count.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PARTS"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // count(*) always yields a row, so this branch only guards the mapping; it would
            // report 0.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, returning the query to the pool once the Flow
      // can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads a single batch whatever its mAction, or null when none matches; the batchId argument is
  // compared with the partsBatchId column.
  @Override
  public Object getBatch(final String batchId,
      final Continuation<? super PartsBatchEntity> $completion) {
    final String _sql = "Select * from PARTS_BATCHES where partsBatchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, batchId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PartsBatchEntity>() {
      @Override
      @Nullable
      public PartsBatchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartsBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "partsBatchId");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfStoreRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "storeRoom");
          final int _cursorIndexOfRackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rackNumber");
          final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
          final int _cursorIndexOfPurchaseQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseQuantity");
          final int _cursorIndexOfPurchaseCostPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCostPerUnit");
          final int _cursorIndexOfPurchaseTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTotalCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final PartsBatchEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPartsBatchId;
            _tmpPartsBatchId = _cursor.getString(_cursorIndexOfPartsBatchId);
            final String _tmpBatchId;
            _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            final String _tmpPartId;
            _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final long _tmpPurchaseDate;
            _tmpPurchaseDate = _cursor.getLong(_cursorIndexOfPurchaseDate);
            final String _tmpVendor;
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            final String _tmpStoreRoom;
            _tmpStoreRoom = _cursor.getString(_cursorIndexOfStoreRoom);
            final String _tmpRackNumber;
            _tmpRackNumber = _cursor.getString(_cursorIndexOfRackNumber);
            final BigDecimal _tmpAvailableQuantity;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfAvailableQuantity);
            _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpPurchaseQuantity;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfPurchaseQuantity);
            _tmpPurchaseQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BigDecimal _tmpPurchaseCostPerUnit;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfPurchaseCostPerUnit);
            _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final BigDecimal _tmpPurchaseTotalCost;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfPurchaseTotalCost);
            _tmpPurchaseTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final BigDecimal _tmpDiscount;
            final double _tmp_4;
            _tmp_4 = _cursor.getDouble(_cursorIndexOfDiscount);
            _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
            final BigDecimal _tmpTax;
            final double _tmp_5;
            _tmp_5 = _cursor.getDouble(_cursorIndexOfTax);
            _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
            final List<CustomField> _tmpCustomFields;
            final String _tmp_6;
            // customFields may be NULL in storage: a NULL column gives a null list without calling
            // the converter.
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            if (_tmp_6 == null) {
              _tmpCustomFields = null;
            } else {
              _tmpCustomFields = __customFieldConverter().toCustomField(_tmp_6);
            }
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            final List<String> _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            // UserConverters turns the stored string back into the image list; a null result
            // throws IllegalStateException, so a row whose images convert to null fails the whole
            // read.
            final List<String> _tmp_8 = __userConverters().toList(_tmp_7);
            if (_tmp_8 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpImages = _tmp_8;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_9);
            _result = new PartsBatchEntity(_tmpPartsBatchId,_tmpBatchId,_tmpPartId,_tmpLocation,_tmpPurchaseDate,_tmpVendor,_tmpStoreRoom,_tmpRackNumber,_tmpAvailableQuantity,_tmpPurchaseQuantity,_tmpPurchaseCostPerUnit,_tmpPurchaseTotalCost,_tmpDiscount,_tmpTax,_tmpCustomFields,_tmpComments,_tmpImages,_tmpMAction,_tmpSyncStatus);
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

  // Loads one batch transaction by transactionId, or null when none matches.
  @Override
  public Object getBatchTransaction(final String transactionId,
      final Continuation<? super BatchTransactionEntity> $completion) {
    final String _sql = "Select * from BATCH_TRANSACTIONS where transactionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, transactionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BatchTransactionEntity>() {
      @Override
      @Nullable
      public BatchTransactionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfPartsBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "partsBatchId");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfOldQty = CursorUtil.getColumnIndexOrThrow(_cursor, "oldQty");
          final int _cursorIndexOfNewQty = CursorUtil.getColumnIndexOrThrow(_cursor, "newQty");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BatchTransactionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            final String _tmpPartsBatchId;
            _tmpPartsBatchId = _cursor.getString(_cursorIndexOfPartsBatchId);
            final long _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
            final BigDecimal _tmpOldQty;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfOldQty);
            _tmpOldQty = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpNewQty;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfNewQty);
            _tmpNewQty = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BatchTransactionEntity.Reason _tmpReason;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReason);
            // The reason enum is rebuilt from its stored integer with the same converter the
            // adapter used to write it.
            _tmpReason = __intToBatchReasonConverter.fromBatchReasonInt(_tmp_2);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
            _result = new BatchTransactionEntity(_tmpTransactionId,_tmpPartsBatchId,_tmpTransactionDate,_tmpOldQty,_tmpNewQty,_tmpReason,_tmpNotes,_tmpSyncStatus);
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

  // Lists the batches of one part whose location contains the given text, ignoring case, leaving
  // out batches with mAction 3. Example: "rack" matches "Rack 4" and "back rack" but not a NULL
  // location, since LIKE on NULL is not true.
  @Override
  public Object getBatches(final String partId, final String location,
      final Continuation<? super List<PartsBatchEntity>> $completion) {
    // The location fragment is wrapped in % on both sides inside the SQL, so callers pass plain
    // text rather than a pattern.
    final String _sql = "Select * from PARTS_BATCHES where mAction != 3 and partId = ? and lower(location) like '%'||lower(?)||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, partId);
    _argIndex = 2;
    _statement.bindString(_argIndex, location);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartsBatchEntity>>() {
      @Override
      @NonNull
      public List<PartsBatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartsBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "partsBatchId");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfStoreRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "storeRoom");
          final int _cursorIndexOfRackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rackNumber");
          final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
          final int _cursorIndexOfPurchaseQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseQuantity");
          final int _cursorIndexOfPurchaseCostPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCostPerUnit");
          final int _cursorIndexOfPurchaseTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTotalCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // One PartsBatchEntity per row, built with the same column mapping as getBatch and
          // fetchPartsBatchesRelationship.
          final List<PartsBatchEntity> _result = new ArrayList<PartsBatchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartsBatchEntity _item;
            final String _tmpPartsBatchId;
            _tmpPartsBatchId = _cursor.getString(_cursorIndexOfPartsBatchId);
            final String _tmpBatchId;
            _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            final String _tmpPartId;
            _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final long _tmpPurchaseDate;
            _tmpPurchaseDate = _cursor.getLong(_cursorIndexOfPurchaseDate);
            final String _tmpVendor;
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            final String _tmpStoreRoom;
            _tmpStoreRoom = _cursor.getString(_cursorIndexOfStoreRoom);
            final String _tmpRackNumber;
            _tmpRackNumber = _cursor.getString(_cursorIndexOfRackNumber);
            final BigDecimal _tmpAvailableQuantity;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfAvailableQuantity);
            _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpPurchaseQuantity;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfPurchaseQuantity);
            _tmpPurchaseQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BigDecimal _tmpPurchaseCostPerUnit;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfPurchaseCostPerUnit);
            _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final BigDecimal _tmpPurchaseTotalCost;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfPurchaseTotalCost);
            _tmpPurchaseTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final BigDecimal _tmpDiscount;
            final double _tmp_4;
            _tmp_4 = _cursor.getDouble(_cursorIndexOfDiscount);
            _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
            final BigDecimal _tmpTax;
            final double _tmp_5;
            _tmp_5 = _cursor.getDouble(_cursorIndexOfTax);
            _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
            final List<CustomField> _tmpCustomFields;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            if (_tmp_6 == null) {
              _tmpCustomFields = null;
            } else {
              _tmpCustomFields = __customFieldConverter().toCustomField(_tmp_6);
            }
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            final List<String> _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            final List<String> _tmp_8 = __userConverters().toList(_tmp_7);
            if (_tmp_8 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpImages = _tmp_8;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_9);
            _item = new PartsBatchEntity(_tmpPartsBatchId,_tmpBatchId,_tmpPartId,_tmpLocation,_tmpPurchaseDate,_tmpVendor,_tmpStoreRoom,_tmpRackNumber,_tmpAvailableQuantity,_tmpPurchaseQuantity,_tmpPurchaseCostPerUnit,_tmpPurchaseTotalCost,_tmpDiscount,_tmpTax,_tmpCustomFields,_tmpComments,_tmpImages,_tmpMAction,_tmpSyncStatus);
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

  // Suggests existing storage locations: distinct location values of batches not marked mAction 3
  // that contain the given text, ignoring case, sorted by lowercase. DISTINCT compares exact
  // strings, so "Shelf A" and "shelf a" both appear.
  @Override
  public Object getAllBatchLocations(final String location,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "Select distinct location from PARTS_BATCHES where mAction != 3 and lower(location) like '%'||lower(?)||'%' order by lower(location)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, location);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the transactions of one batch that have the given sync status. The status is converted
  // to its stored string before binding, so it matches the values the transaction adapter wrote.
  @Override
  public Object getFailedBatchTransaction(final String batchId, final SyncStatus syncStatus,
      final Continuation<? super List<BatchTransactionEntity>> $completion) {
    final String _sql = "Select * from BATCH_TRANSACTIONS where partsBatchId = ? and syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, batchId);
    _argIndex = 2;
    _statement.bindString(_argIndex, __stringToSyncStatusConverter.toSyncStatusString(syncStatus));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatchTransactionEntity>>() {
      @Override
      @NonNull
      public List<BatchTransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfPartsBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "partsBatchId");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfOldQty = CursorUtil.getColumnIndexOrThrow(_cursor, "oldQty");
          final int _cursorIndexOfNewQty = CursorUtil.getColumnIndexOrThrow(_cursor, "newQty");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<BatchTransactionEntity> _result = new ArrayList<BatchTransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchTransactionEntity _item;
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            final String _tmpPartsBatchId;
            _tmpPartsBatchId = _cursor.getString(_cursorIndexOfPartsBatchId);
            final long _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
            final BigDecimal _tmpOldQty;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfOldQty);
            _tmpOldQty = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpNewQty;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfNewQty);
            _tmpNewQty = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BatchTransactionEntity.Reason _tmpReason;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReason);
            _tmpReason = __intToBatchReasonConverter.fromBatchReasonInt(_tmp_2);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
            _item = new BatchTransactionEntity(_tmpTransactionId,_tmpPartsBatchId,_tmpTransactionDate,_tmpOldQty,_tmpNewQty,_tmpReason,_tmpNotes,_tmpSyncStatus);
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

  // Fills _map, keyed by partId, with every PARTS_BATCHES row of those parts, appending each row
  // to the list already stored for its key; parts with no batches keep their empty list. Called
  // between the two cursor passes of the listing queries and getPart.
  private void fetchPartsBatchesRelationship(
      @NonNull final ArrayMap<String, ArrayList<PartsBatchEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No parts means nothing to load, and returning here avoids building a query with an empty IN
    // list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag marks the values as lists: each chunk map shares the caller's list objects,
      // so the recursive call fills them in place and nothing has to be copied back.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchPartsBatchesRelationship(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so their positions are fixed; the constant indexes 0 to 18 set
    // below rely on this order.
    _stringBuilder.append("SELECT `partsBatchId`,`batchId`,`partId`,`location`,`purchaseDate`,`vendor`,`storeRoom`,`rackNumber`,`availableQuantity`,`purchaseQuantity`,`purchaseCostPerUnit`,`purchaseTotalCost`,`discount`,`tax`,`customFields`,`comments`,`images`,`mAction`,`syncStatus` FROM `PARTS_BATCHES` WHERE `partId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per part id and nothing else: 12 parts give 12 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Has no transaction of its own; callers invoke it inside the one they opened, so it reads the
    // same data as their main query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name; if the cursor lacks it, the method returns with every
      // list left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "partId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPartsBatchId = 0;
      final int _cursorIndexOfBatchId = 1;
      final int _cursorIndexOfPartId = 2;
      final int _cursorIndexOfLocation = 3;
      final int _cursorIndexOfPurchaseDate = 4;
      final int _cursorIndexOfVendor = 5;
      final int _cursorIndexOfStoreRoom = 6;
      final int _cursorIndexOfRackNumber = 7;
      final int _cursorIndexOfAvailableQuantity = 8;
      final int _cursorIndexOfPurchaseQuantity = 9;
      final int _cursorIndexOfPurchaseCostPerUnit = 10;
      final int _cursorIndexOfPurchaseTotalCost = 11;
      final int _cursorIndexOfDiscount = 12;
      final int _cursorIndexOfTax = 13;
      final int _cursorIndexOfCustomFields = 14;
      final int _cursorIndexOfComments = 15;
      final int _cursorIndexOfImages = 16;
      final int _cursorIndexOfMAction = 17;
      final int _cursorIndexOfSyncStatus = 18;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose partId has no entry in the map is skipped; since the IN list is built from
        // the map's own keys, a list is normally found.
        final ArrayList<PartsBatchEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PartsBatchEntity _item_1;
          final String _tmpPartsBatchId;
          _tmpPartsBatchId = _cursor.getString(_cursorIndexOfPartsBatchId);
          final String _tmpBatchId;
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          final long _tmpPurchaseDate;
          _tmpPurchaseDate = _cursor.getLong(_cursorIndexOfPurchaseDate);
          final String _tmpVendor;
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
          final String _tmpStoreRoom;
          _tmpStoreRoom = _cursor.getString(_cursorIndexOfStoreRoom);
          final String _tmpRackNumber;
          _tmpRackNumber = _cursor.getString(_cursorIndexOfRackNumber);
          final BigDecimal _tmpAvailableQuantity;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfAvailableQuantity);
          _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpPurchaseQuantity;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfPurchaseQuantity);
          _tmpPurchaseQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpPurchaseCostPerUnit;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfPurchaseCostPerUnit);
          _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpPurchaseTotalCost;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfPurchaseTotalCost);
          _tmpPurchaseTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpDiscount;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final BigDecimal _tmpTax;
          final double _tmp_5;
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          final List<CustomField> _tmpCustomFields;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCustomFields);
          }
          if (_tmp_6 == null) {
            _tmpCustomFields = null;
          } else {
            _tmpCustomFields = __customFieldConverter().toCustomField(_tmp_6);
          }
          final String _tmpComments;
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
          final List<String> _tmpImages;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfImages);
          final List<String> _tmp_8 = __userConverters().toList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpImages = _tmp_8;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_9);
          _item_1 = new PartsBatchEntity(_tmpPartsBatchId,_tmpBatchId,_tmpPartId,_tmpLocation,_tmpPurchaseDate,_tmpVendor,_tmpStoreRoom,_tmpRackNumber,_tmpAvailableQuantity,_tmpPurchaseQuantity,_tmpPurchaseCostPerUnit,_tmpPurchaseTotalCost,_tmpDiscount,_tmpTax,_tmpCustomFields,_tmpComments,_tmpImages,_tmpMAction,_tmpSyncStatus);
          // Appends rather than replaces, so the batches of one part accumulate in the same list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null value in _map, keyed by orgId, with the ORGANISATION row of that id; ids
  // without a row keep null, which the listing queries pass on as a missing organisation.
  private void fetchOrganisationRelationship(
      @NonNull final LongSparseArray<OrganisationEntity> _map) {
    // Nothing to load for an empty map.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With false, each chunk starts with null values, is filled by the recursive call, and
      // RelationUtil then copies its entries back into _map.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        fetchOrganisationRelationship(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions used by the constant indexes 0 to 22 below.
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read by position from the sparse array and bound as longs: orgIds 5 and 9 bind to
    // placeholders 1 and 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey skips rows outside the requested ids; a matching row overwrites the null
        // placeholder with the built entity.
        if (_map.containsKey(_tmpKey)) {
          final OrganisationEntity _item_1;
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpOrgImg;
          // Nullable columns are checked with isNull so a NULL becomes a Java null; columns read
          // without a check, such as orgName or country, are expected to hold values.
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
          // A boxed Long so a NULL expiry stays null instead of being read as a number.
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
          // Integer flags are boxed for the same reason: a NULL stays null rather than a number.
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
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null in _map, keyed by vehId, with the VEHICLE row of that id; ids without a row
  // keep null. getLinkedVehiclesForPart relies on it between its two passes.
  private void fetchVehicleRelationship(@NonNull final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With more vehicle ids than one query may bind, chunks are fetched separately and, as for
      // organisations, their results are copied back into _map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchVehicleRelationship(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 37 selected columns appear in exactly the order the constant indexes 0 to 36 below
    // assume.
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
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose vehId was requested are mapped; the others are skipped.
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          // Raw List because the converter's result is taken as-is; a NULL column skips the
          // converter and yields null.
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
          // Tyre pressures and the starting odometer are nullable doubles: a NULL stays null,
          // otherwise the value becomes a BigDecimal.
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
          // purchasePrice is converted directly with no isNull check, unlike the nullable measures
          // above.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // Stored as an integer; any non-zero value reads as true and 0 as false.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          // Overwrites the null placeholder for this vehId with the loaded vehicle.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fetches the converter instance registered with the database on first use and caches it;
  // synchronized so concurrent first calls from the adapters and readers store a single instance.
  private synchronized CustomFieldConverter __customFieldConverter() {
    if (__customFieldConverter == null) {
      __customFieldConverter = __db.getTypeConverter(CustomFieldConverter.class);
    }
    return __customFieldConverter;
  }

  // Cached UserConverters, empty until __userConverters() is first called.
  private UserConverters __userConverters;

  // Same lazy lookup as __customFieldConverter, used for the batch images list.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Cached VehicleConverters, empty until __vehicleConverters() is first called; only the vehicle
  // relation loader needs it.
  private VehicleConverters __vehicleConverters;

  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Names the three converter classes this DAO obtains through getTypeConverter, as opposed to the
  // converters it constructs itself in its field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(CustomFieldConverter.class, UserConverters.class, VehicleConverters.class);
  }
}
