/*
 * Drains a persistent file queue in the background, uploading entries marked as adds to S3 and
 * deleting the matching S3 object for the others. doWork reads the S3 base path once, then loops
 * on the queue head: each upload is started through TransferUtility and the coroutine blocks on a
 * latch until the transfer listener reports an error or a terminal state. A failed upload ends the
 * run with a retry, while every other entry is dequeued before the next head is read.
 * getForegroundInfo and stopForeground share notification id 2002, so the ongoing notification is
 * cancelled once the queue is empty.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository

class FileWorker(
    val context: Context,
    private val params: WorkerParameters,
    private val s3Client: AmazonS3Client,
    private val transferUtility: TransferUtility,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val fileQueueRepository: FileQueueRepository,
) : CoroutineWorker(context, params) {

    /**
     * CHANNEL_ID names the channel the foreground notification is posted to; on Android 8.0 and
     * later that channel must already exist for the notification to show.
     */
    companion object {
        const val TAG = "FILE_WORKER"
        const val CHANNEL_ID = "SF_FILE_UPLOAD_CHANNEL_ID"
        const val CHANNEL_NAME = "SF_FILE_UPLOAD_CHANNEL"
        const val WORKER_NAME = "SF_FILE_WORKER"
    }

    /**
     * Cancels the foreground notification by the same id 2002 that getForegroundInfo posts it
     * under.
     */
    private fun stopForeground() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(2002)
    }

    override suspend fun doWork(): Result {
        val currentPath = getRootImageURLUseCase.getS3BasePath()
        if (fileQueueRepository.isQueueEmpty()) {
            stopForeground()
            return Result.success()
        } // nothing in the queue
        // The non-null assertion relies on the emptiness check just above; the same pairing holds
        // for the read at the bottom of the loop.
        var file = fileQueueRepository.getFirstFromFileQueue()!!
        while (true) {
            if (file.isAdd) {
                // Stays true unless onError or a canceled or failed transfer sets it to false.
                var status = true
                // One count is enough because the loop waits for a single transfer at a time.
                val latch = CountDownLatch(1)
                val localFile = File(file.filePath, file.fileName)
                // If the local file is missing, nothing is uploaded and the entry is still
                // dequeued below, so it is dropped rather than retried.
                if (localFile.exists()) {
                    // The upload target combines the base path with the entry's folder, and the
                    // object is named after the file.
                    val uploadObserver = transferUtility.upload(
                        currentPath + file.s3Folder,
                        file.fileName,
                        localFile
                    )
                    uploadObserver.setTransferListener(
                        object : TransferListener {
                            override fun onError(id: Int, ex: Exception?) {
                                status = false
                                Log.d(TAG, "Error Uploading ${file.fileName}. Error : ${ex?.message}")
                                Toast.makeText(
                                    context,
                                    "Error Uploading ${ex?.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                                val bundle = Bundle()
                                bundle.putString("action", ex?.message)
                                FirebaseAnalytics.getInstance(context).logEvent("file_err", bundle)
                                // A failure can reach both onError and a FAILED state change; the
                                // second countDown has no effect because the count is already
                                // zero.
                                latch.countDown()
                            }

                            override fun onProgressChanged(
                                id: Int,
                                bytesCurrent: Long,
                                bytesTotal: Long
                            ) {
                                Log.d(
                                    TAG,
                                    "Uploading ${file.fileName} $bytesCurrent/$bytesTotal"
                                )
                            }

                            override fun onStateChanged(id: Int, state: TransferState) {
                                if (state == TransferState.COMPLETED) {
                                    Log.d(
                                        TAG,
                                        "URL : https://s3.us-east-2.amazonaws.com/$currentPath${file.s3Folder}/${file.fileName}"
                                    )
                                }
                                // Only these three states end the wait; intermediate states such
                                // as IN_PROGRESS leave the latch closed.
                                if (state == TransferState.COMPLETED || state == TransferState.CANCELED || state == TransferState.FAILED) {
                                    if (state != TransferState.COMPLETED) status = false
                                    latch.countDown()
                                }
                            }
                        }
                    )
                    // latch.await blocks its thread, so it runs on the IO dispatcher rather than
                    // the worker's default dispatcher.
                    withContext(Dispatchers.IO) {
                        latch.await()
                    }
                    // The local copy is deleted only if the transfer completed without an error.
                    if (status) {
                        localFile.delete()
                    } else {
                        // Returning here skips dequeueFile, so the failed entry is still at the
                        // head and is attempted first when WorkManager reruns the worker.
                        return Result.retry()
                    }
                }
            } else {
                // Deletes use the bucket from resources and a key of base path, folder and file
                // name joined with slashes.
                val bucket = context.getString(R.string.aws_file_bucket)
                s3Client.deleteObject(
                    bucket,
                    "$currentPath${file.s3Folder}/${file.fileName}"
                )
            }
            // The head entry is dequeued after every attempt except a failed upload, which is left
            // queued for a later run, so no entry is tried twice by this loop.
            fileQueueRepository.dequeueFile(file)
            if (fileQueueRepository.isQueueEmpty()) {
                stopForeground()
                return Result.success()
            }
            file = fileQueueRepository.getFirstFromFileQueue()!!
        }
    }

    /**
     * Shows an ongoing, alert-once notification while WorkManager runs this worker in the
     * foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle("Uploading file")
            .setContentText("Uploading images,receipts and documents")
            .setTicker("Uploading file")
            .setSmallIcon(R.drawable.notification_icon)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()


        // On API 34 and above the data-sync foreground service type is passed explicitly; the two
        // lower branches build the same ForegroundInfo.
        return if (Build.VERSION.SDK_INT >= 34) {
            ForegroundInfo(
                2002, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else if (Build.VERSION.SDK_INT >= 29) {
            ForegroundInfo(2002, notification)
        } else {
            // For older versions, just create ForegroundInfo with the ID and notification
            ForegroundInfo(2002, notification)
        }
    }

}
