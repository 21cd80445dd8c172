/*
 * Suspending call that forwards straight to the repository's showDailyMileage and returns its
 * result.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository

class SEMOperatorShowPrompt(private val semRepository: SEMRepository) {
    suspend operator fun invoke() = semRepository.showDailyMileage()
}
