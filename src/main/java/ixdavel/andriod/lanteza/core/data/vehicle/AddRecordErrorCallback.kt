/*
 * Defines a suspending callback that accepts a code and detail and does nothing.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

suspend fun addRecordNoOp(code: Int, detail: String) {}
