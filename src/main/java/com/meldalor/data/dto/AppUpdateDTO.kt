/*
 * Carries update info: whether the update is forced, its url, and the release note lines.
 */
package com.meldalor.data.dto

import com.meldalor.updater.RemoteVersionInfo
import java.io.Serializable

class AppUpdateDTO(
        val isForced: Boolean,
        val url: String,
        val releaseNotes: List<String>
) : Serializable {
    companion object {
        fun fromRemoteVersionInfo(isForced: Boolean, info: RemoteVersionInfo) =
                AppUpdateDTO(isForced, info.url ?: "", info.releaseNotes)
    }
}
