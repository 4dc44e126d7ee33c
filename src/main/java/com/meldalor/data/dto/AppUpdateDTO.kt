package com.meldalor.data.dto

import com.meldalor.appupdate.api.domain.data.RemoteVersionInfo
import java.io.Serializable

class AppUpdateDTO(
        val isForced: Boolean,
        val url: String,
        val releaseNotes: List<String>
) : Serializable {
    companion object {
        /**
         * A null url becomes an empty string, so callers get a non-null value but must check for
         * an empty one.
         */
        fun fromRemoteVersionInfo(isForced: Boolean, info: RemoteVersionInfo) =
                AppUpdateDTO(isForced, info.url ?: "", info.releaseNotes)

        /**
         * The same for the updater's own version info (com.meldalor.updater), which AppUpdater reads.
         */
        fun fromRemoteVersionInfo(isForced: Boolean, info: com.meldalor.updater.RemoteVersionInfo) =
                AppUpdateDTO(isForced, info.url ?: "", info.releaseNotes)
    }
}
