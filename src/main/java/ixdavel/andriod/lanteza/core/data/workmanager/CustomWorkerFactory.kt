/*
 * Builds this app's WorkManager workers by hand, passing each one only the repositories, use cases
 * and S3 clients it needs. A worker is chosen by comparing the requested fully qualified class
 * name against each known worker class. Any name that matches none of them yields null, which
 * WorkManager treats as "not handled by this factory" and passes on to its default fallback. All
 * dependencies are held for the factory's lifetime and shared by every worker it creates.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import androidx.datastore.core.DataStore
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase

class CustomWorkerFactory(
    private val dataStore: DataStore<Preferences>,
    private val tripDAO: TripDAO,
    private val timeUlfRepository: TimeULFRepository,
    private val dateULFRepository: DateULFRepository,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    private val syncQueueRepository: SyncQueueRepository,
    private val sendRecordToServerUseCase: SendRecordToServerUseCase,
    private val s3Client: AmazonS3Client,
    private val transferUtility: TransferUtility,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val fileQueueRepository: FileQueueRepository
) : WorkerFactory() {
    /**
     * WorkManager calls this once per run of a work request, passing the class name stored in that
     * request.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The match is on the exact class name string, so a new worker type needs its own branch
        // here or it falls through to null.
        return if (workerClassName == SyncWorker::class.java.name) {
            SyncWorker(
                appContext,
                workerParameters,
                fetchAuthTokenUseCase,
                syncQueueRepository,
                sendRecordToServerUseCase
            )
        } else if (workerClassName == TimeULFWorker::class.java.name) {
            TimeULFWorker(appContext, workerParameters, timeUlfRepository)
        } else if (workerClassName == DateULFWorker::class.java.name) {
            DateULFWorker(appContext, workerParameters, dateULFRepository)
        } else if (workerClassName == FileWorker::class.java.name) {
            FileWorker(
                appContext,
                workerParameters,
                s3Client,
                transferUtility,
                getRootImageURLUseCase,
                fileQueueRepository
            )
        } else if (workerClassName == TripTrackWorker::class.java.name) {
            // Only TripTrackWorker receives the preferences DataStore and the trip DAO.
            TripTrackWorker(appContext, workerParameters, dataStore, tripDAO)
        } else {
            // Returning null lets WorkManager try its default construction for any class not
            // listed above.
            null
        }
    }
}
