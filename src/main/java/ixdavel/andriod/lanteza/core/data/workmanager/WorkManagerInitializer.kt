package ixdavel.andriod.lanteza.core.data.workmanager

import android.content.Context
import androidx.work.WorkManager

/**
 * Module that provides WorkManager. The app's Configuration (BaseApplication, with the
 * CustomWorkerFactory) is taken up on the first getInstance, so the workers get their repositories.
 */
class WorkManagerInitializer {
    fun create(context: Context): WorkManager = WorkManager.getInstance(context)
}
