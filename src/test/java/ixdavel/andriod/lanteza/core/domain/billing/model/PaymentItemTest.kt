/*
 * Parses PAYMENT rows with a plain Moshi adapter and maps them through toPaymentItem to check its
 * plan gates.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The plan gates (paid, Advanced) that the screens read from the PAYMENT row the pull stores. */
class PaymentItemTest {

    private val adapter = Moshi.Builder().build().adapter(PaymentEntity::class.java)

    private fun plan(json: String) = adapter.fromJson(json)!!.toPaymentItem()

    @Test
    fun onlyAPaidRowIsPaidAndEssentialIsNotAdvanced() {
        // Status trial is not paid, even with product id 6.
        val trial = plan("""{"id":1,"status":"trial","my_prod_id":"6","no_of_vehicles":5}""")
        assertFalse(trial.isPaid())

        // Paid with product id 5 passes isPaid but not isAdvanced; product id 6 passes both, as
        // the last check shows.
        val essential = plan("""{"id":1,"status":"paid","my_prod_id":"5","duration":1}""")
        assertTrue(essential.isPaid())
        assertFalse(essential.isAdvanced())

        assertTrue(plan("""{"id":1,"status":"paid","my_prod_id":"6"}""").isAdvanced())
    }
}
