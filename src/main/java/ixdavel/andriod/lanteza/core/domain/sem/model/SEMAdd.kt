/*
 * Singleton SEMPrompt case that carries no data; data object supplies equality and toString.
 */
package ixdavel.andriod.lanteza.core.domain.sem.model

data object SEMAdd : SEMPrompt
