/*
 * Contract for observing a download's progress by its DownloadManager id.
 */
package com.meldalor.appupdate.impl.domain

import com.meldalor.appupdate.impl.domain.data.DownloadStatus
import io.reactivex.Observable

interface IDownloadProgressUC {
    fun getDownloadProgress(downloadId: Long): Observable<DownloadStatus>
}
