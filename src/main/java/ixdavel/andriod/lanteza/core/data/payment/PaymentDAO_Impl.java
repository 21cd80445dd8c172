/*
 * Room-backed access to the PAYMENT table. One method writes a payment row. Another returns the
 * first row as a Kotlin Flow that re-queries whenever the table changes, and a third reads that
 * row once, blocking the caller. All three share the RoomDatabase in __db, and the insertion
 * adapter built in the constructor is reused for every insert. Reads map the nine columns into a
 * PaymentEntity by looking up each column index by name, and they turn SQL NULL into Java null for
 * the four nullable text columns; an empty table gives null rather than an exception.
 */
package ixdavel.andriod.lanteza.core.data.payment;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity;

public final class PaymentDAO_Impl implements PaymentDAO {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert; it pairs the INSERT text below
     * with the bind logic that fills its placeholders from a PaymentEntity.
     */
    private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

    public PaymentDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(__db) {
            @Override
            protected String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing one on a primary or
                // unique key replaces it instead of failing, so inserting the same payment again
                // overwrites it. The column order here fixes the placeholder positions that bind
                // relies on.
                return "INSERT OR REPLACE INTO `PAYMENT` (`paymentId`,`androidPurchaseToken`,`duration`,`endDate`,`iosTransactionId`,`myProdId`,`status`,`stripeStatus`,`vehicleCount`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PaymentEntity value) {
                // Placeholders are numbered from 1 in the INSERT's column order, so paymentId goes
                // to 1 and vehicleCount to 9. Reordering one side without the other writes values
                // into the wrong columns.
                statement.bindLong(1, value.getPaymentId());
                // Absent nullable text is written with bindNull instead of being passed to
                // bindString; the same pattern repeats for iosTransactionId, myProdId and
                // stripeStatus.
                if (value.getAndroidPurchaseToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAndroidPurchaseToken());
                }
                statement.bindLong(3, value.getDuration());
                statement.bindLong(4, value.getEndDate());
                if (value.getIosTransactionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getIosTransactionId());
                }
                if (value.getMyProdId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMyProdId());
                }
                // status is bound with no null check, so this insert relies on the entity always
                // carrying a status.
                statement.bindString(7, value.getStatus());
                if (value.getStripeStatus() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStripeStatus());
                }
                statement.bindLong(9, value.getVehicleCount());
            }
        };
    }

    @Override
    public void insert(final PaymentEntity payment) {
        // Fails at once if called inside a coroutine-based Room transaction, where this blocking
        // insert may not run.
        __db.assertNotSuspendingTransaction();
        // The insert gets its own transaction. endTransaction in the finally block commits only if
        // setTransactionSuccessful was reached, so an exception from insert rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPaymentEntity.insert(payment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<PaymentEntity> observePayment() {
        // LIMIT 1 means only one row is ever read, even if the table holds several.
        final String _sql = "Select * from PAYMENT LIMIT 1";
        // Zero arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow watches the PAYMENT table and runs the Callable again after each change to
        // it, emitting each result. The false flag means the query is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"PAYMENT"}, new Callable<PaymentEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public PaymentEntity call() throws Exception {
                // Each run opens a new cursor and closes it in finally, even if the mapping
                // throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on the table's
                    // column order. A missing column throws IllegalArgumentException instead of
                    // reading the wrong data.
                    final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
                    final int _cursorIndexOfAndroidPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "androidPurchaseToken");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfIosTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "iosTransactionId");
                    final int _cursorIndexOfMyProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "myProdId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStripeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeStatus");
                    final int _cursorIndexOfVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleCount");
                    final PaymentEntity _result;
                    // moveToFirst returns false on an empty result, and in that case the flow
                    // emits null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpPaymentId;
                        _tmpPaymentId = _cursor.getLong(_cursorIndexOfPaymentId);
                        final String _tmpAndroidPurchaseToken;
                        if (_cursor.isNull(_cursorIndexOfAndroidPurchaseToken)) {
                            _tmpAndroidPurchaseToken = null;
                        } else {
                            _tmpAndroidPurchaseToken = _cursor.getString(_cursorIndexOfAndroidPurchaseToken);
                        }
                        final int _tmpDuration;
                        // duration is read as an int and endDate as a long, matching the types the
                        // insert binds them with through bindLong.
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final long _tmpEndDate;
                        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                        final String _tmpIosTransactionId;
                        if (_cursor.isNull(_cursorIndexOfIosTransactionId)) {
                            _tmpIosTransactionId = null;
                        } else {
                            _tmpIosTransactionId = _cursor.getString(_cursorIndexOfIosTransactionId);
                        }
                        final String _tmpMyProdId;
                        if (_cursor.isNull(_cursorIndexOfMyProdId)) {
                            _tmpMyProdId = null;
                        } else {
                            _tmpMyProdId = _cursor.getString(_cursorIndexOfMyProdId);
                        }
                        final String _tmpStatus;
                        // status is read without an isNull check, in line with the insert, which
                        // always binds it as a string.
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpStripeStatus;
                        if (_cursor.isNull(_cursorIndexOfStripeStatus)) {
                            _tmpStripeStatus = null;
                        } else {
                            _tmpStripeStatus = _cursor.getString(_cursorIndexOfStripeStatus);
                        }
                        final int _tmpVehicleCount;
                        _tmpVehicleCount = _cursor.getInt(_cursorIndexOfVehicleCount);
                        _result = new PaymentEntity(_tmpPaymentId,_tmpAndroidPurchaseToken,_tmpDuration,_tmpEndDate,_tmpIosTransactionId,_tmpMyProdId,_tmpStatus,_tmpStripeStatus,_tmpVehicleCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reads the same single row once, on the caller's thread, with no change tracking.
     */
    @Override
    public PaymentEntity getPayment() {
        final String _sql = "Select * from PAYMENT LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as insert: a blocking read is refused inside a coroutine-based transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
            final int _cursorIndexOfAndroidPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "androidPurchaseToken");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfIosTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "iosTransactionId");
            final int _cursorIndexOfMyProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "myProdId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStripeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeStatus");
            final int _cursorIndexOfVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleCount");
            final PaymentEntity _result;
            // As in the flow, an empty table makes this method return null.
            if (_cursor.moveToFirst()) {
                final long _tmpPaymentId;
                _tmpPaymentId = _cursor.getLong(_cursorIndexOfPaymentId);
                final String _tmpAndroidPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfAndroidPurchaseToken)) {
                    _tmpAndroidPurchaseToken = null;
                } else {
                    _tmpAndroidPurchaseToken = _cursor.getString(_cursorIndexOfAndroidPurchaseToken);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final long _tmpEndDate;
                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                final String _tmpIosTransactionId;
                if (_cursor.isNull(_cursorIndexOfIosTransactionId)) {
                    _tmpIosTransactionId = null;
                } else {
                    _tmpIosTransactionId = _cursor.getString(_cursorIndexOfIosTransactionId);
                }
                final String _tmpMyProdId;
                if (_cursor.isNull(_cursorIndexOfMyProdId)) {
                    _tmpMyProdId = null;
                } else {
                    _tmpMyProdId = _cursor.getString(_cursorIndexOfMyProdId);
                }
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpStripeStatus;
                if (_cursor.isNull(_cursorIndexOfStripeStatus)) {
                    _tmpStripeStatus = null;
                } else {
                    _tmpStripeStatus = _cursor.getString(_cursorIndexOfStripeStatus);
                }
                final int _tmpVehicleCount;
                _tmpVehicleCount = _cursor.getInt(_cursorIndexOfVehicleCount);
                _result = new PaymentEntity(_tmpPaymentId,_tmpAndroidPurchaseToken,_tmpDuration,_tmpEndDate,_tmpIosTransactionId,_tmpMyProdId,_tmpStatus,_tmpStripeStatus,_tmpVehicleCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Unlike in the flow, the statement is released right after this single read and
            // returned to Room's shared statement pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column maps to a long, int or String, which need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
