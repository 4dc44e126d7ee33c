/*
 * Result of one download poll: progress percent, completion percent, or failure.
 */
package com.meldalor.appupdate.impl.domain.data

sealed class DownloadStatus {
    data class InProgress(val percentProgress: Int): DownloadStatus()
    data class Successful(val percentProgress: Int): DownloadStatus()
    object Failed: DownloadStatus()
}
