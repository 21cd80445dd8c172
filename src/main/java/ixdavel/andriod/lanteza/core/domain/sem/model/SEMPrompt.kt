package ixdavel.andriod.lanteza.core.domain.sem.model

/**
 * Marker interface for SEM prompt models.
 */
interface SEMPrompt
