package ixdavel.andriod.lanteza.core.data.inspection.model

import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem

/**
 * Booleans become 1 or 0. syncStatus is not passed, so it takes the entity's default.
 */
fun DalvoVoItem.toDalvoVoEntity(): DalvoVoEntity {
    return DalvoVoEntity(
        formId = formId,
        description = description,
        formName = formName,
        orgId = orgId,
        signRequired = if (signRequired) 1 else 0,
        odoRequired = if (odoRequired) 1 else 0,
        taskIds = taskInfo.map { it.taskId },
        mAction = mAction
    )
}
