package ixdavel.andriod.lanteza.core.data.ulf.repository

// ─── Inspection ───────────────────────────────────────────────────────────────

internal suspend fun DateULFRepositoryImpl.fetchInspectionFormsResult() =
    commonULFRepository.fetchInspectionForms(token = token)
