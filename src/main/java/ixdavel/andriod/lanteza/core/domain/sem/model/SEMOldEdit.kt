package ixdavel.andriod.lanteza.core.domain.sem.model

/**
 * Prompt to edit an existing (older) SEM entry.
 *
 * @property semId id of the SEM entry being edited
 */
data class SEMOldEdit(val semId: String) : SEMPrompt
