/*
 * SEMPrompt case carrying one semId; two instances are equal exactly when their ids match.
 */
package ixdavel.andriod.lanteza.core.domain.sem.model

data class SEMEdit(val semId: String) : SEMPrompt
