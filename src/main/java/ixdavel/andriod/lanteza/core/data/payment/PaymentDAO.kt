/*
 * Room access to the PAYMENT table. Payments are written through insert. The newest row, meaning
 * the highest id, is read either once or as a Flow.
 */
package ixdavel.andriod.lanteza.core.data.payment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity

@Dao
interface PaymentDAO
{
    // A row whose id already exists is overwritten, not duplicated.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(payment: PaymentEntity)

    // The subquery picks the largest id, so this returns null when the table is empty.
    @Query("SELECT * FROM PAYMENT where id = (SELECT MAX(id) from PAYMENT)")
    fun getPayment(): PaymentEntity?

    @Query("SELECT * FROM PAYMENT where id = (SELECT MAX(id) from PAYMENT)")
    fun observePayment(): Flow<PaymentEntity?>
}
