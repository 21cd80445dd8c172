package ixdavel.andriod.lanteza.core.data.ulf.repository

// ─── Income ───────────────────────────────────────────────────────────────────

internal suspend fun DateULFRepositoryImpl.fetchIncomeResult() =
    commonULFRepository.fetchIncome(token = token)
