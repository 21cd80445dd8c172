/*
 * Declares an empty repository interface for payments, with no members.
 */
package ixdavel.andriod.lanteza.core.domain.payment

interface PaymentRepository {
}
