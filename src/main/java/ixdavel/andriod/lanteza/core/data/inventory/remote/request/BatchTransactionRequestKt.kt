/*
 * Maps a stored BatchTransactionEntity to the request sent to the server, copying its ids, date,
 * quantities and notes, while email, queryString, operation and mAction keep their defaults.
 */
@file:JvmName("BatchTransactionRequestKt")

package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity

fun BatchTransactionEntity.toBatchTransactionRequest() : BatchTransactionRequest {
   return BatchTransactionRequest(
       transactionId = transactionId,
       partsBatchId = partsBatchId,
       transactionDate = transactionDate,
       oldQty = oldQty,
       newQty = newQty,
       // The reason is sent as its position in the Reason entries
       reason = BatchTransactionEntity.Reason.entries.indexOf(reason),
       notes = notes,
   )
}
