/*
 * Polls the platform DownloadManager once per second for a single download id and emits a
 * DownloadStatus after each poll. An AtomicBoolean created per call links the polling callable to
 * repeatUntil. The callable clears it on success, failure, an unknown status or a missing row.
 * After the next delayed emission, repeatUntil sees the cleared flag and completes the stream
 * instead of resubscribing.
 */
package com.meldalor.appupdate.impl.domain

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import com.solrerix.ui.core.common.ext.getDownloadManager
import com.meldalor.appupdate.impl.domain.data.DownloadStatus
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class DownloadProgressUC @Inject constructor(
    private val applicationContext: Context
) : IDownloadProgressUC {

    override fun getDownloadProgress(downloadId: Long): Observable<DownloadStatus> {
        // Shared by every subscription to the returned Observable, because the flag is created
        // once per call rather than per subscription.
        val downloadingInProgress = AtomicBoolean(true)

        // Each round runs the query, holds its result for one second, emits it, and then
        // resubscribes while the flag is still true.
        return Observable
            .fromCallable {
                val cursor: Cursor = applicationContext
                    .getDownloadManager()
                    .query(DownloadManager.Query().setFilterById(downloadId))
                if (cursor.moveToFirst()) {
                    val bytesDownloadedSoFar: Int =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    var totalBytesToDownload: Int =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                    val dlStatus: Int =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // The cursor is closed as soon as the three columns are read, so the mapping
                    // below works only on plain values.
                    cursor.close()

                    // Multiplying by 100f makes the division floating point: 512 of 2048 bytes
                    // gives 25. A total of 0, such as a size not reported yet, yields 0 rather
                    // than a division by zero.
                    val percentProgress =
                        if (totalBytesToDownload == 0) {
                            totalBytesToDownload
                        } else {
                            (bytesDownloadedSoFar * 100f / totalBytesToDownload).toInt()
                        }
                    // Paused, running and pending downloads keep the flag set so polling goes on;
                    // every other status stops it.
                    when(dlStatus) {
                        DownloadManager.STATUS_PAUSED,
                        DownloadManager.STATUS_RUNNING,
                        DownloadManager.STATUS_PENDING -> DownloadStatus.InProgress(percentProgress)
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            downloadingInProgress.set(false)
                            DownloadStatus.Successful(percentProgress)
                        }
                        DownloadManager.STATUS_FAILED -> {
                            downloadingInProgress.set(false)
                            DownloadStatus.Failed
                        }
                        else -> {
                            downloadingInProgress.set(false)
                            DownloadStatus.Failed
                        }
                    }

                } else {
                    // No row matches the id, so the download is reported as failed and polling
                    // stops.
                    downloadingInProgress.set(false)
                    cursor.close()
                    DownloadStatus.Failed
                }
            }
            .delay(1, TimeUnit.SECONDS)
            .repeatUntil { !downloadingInProgress.get() }
            .doOnError { downloadingInProgress.set(false) }
    }
}
