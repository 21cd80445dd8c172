/*
 * Singleton SEMPrompt case with no payload, distinguished from SEMAdd only by type.
 */
package ixdavel.andriod.lanteza.core.domain.sem.model

data object SEMIdeal : SEMPrompt
