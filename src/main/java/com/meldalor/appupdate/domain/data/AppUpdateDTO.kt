/*
 * Holds the details of one available update, built from a RemoteVersionInfo plus two flags that
 * the caller decides.
 */
package com.meldalor.appupdate.domain.data

import com.meldalor.updater.RemoteVersionInfo

import java.io.Serializable

class AppUpdateDTO(
    val isForced: Boolean,
    val url: String,
    val versionCode: Int,
    val isAutomaticDownloadOverWifiEnabled: Boolean,
    val releaseHeader: String?,
    val releaseNotes: List<String>,
    val releaseFooter: String?
) : Serializable {
    companion object {
        fun fromRemoteVersionInfo(
            isForced: Boolean,
            isAutomaticDownloadOverWifiEnabled: Boolean,
            info: RemoteVersionInfo
        ): AppUpdateDTO {
            // A null remote url becomes an empty string, so code reading url must test for
            // emptiness, not null; the header and footer stay nullable.
            return AppUpdateDTO(
                isForced = isForced,
                url = info.url ?: "",
                versionCode = info.versionCode,
                releaseHeader = info.releaseHeader,
                releaseNotes = info.releaseNotes,
                releaseFooter = info.releaseFooter,
                isAutomaticDownloadOverWifiEnabled = isAutomaticDownloadOverWifiEnabled
            )
        }
    }
}
