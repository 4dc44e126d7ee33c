/*
 * Carries one remote version record that Gson parses, mapping JSON keys such as release_percent
 * and unsupported_versions onto renamed Kotlin properties like coverage and
 * unsupportedVersionCodes.
 */
package com.meldalor.appupdate.impl.network.dto

import com.google.gson.annotations.SerializedName

data class RemoteVersionInfoDTO(
    @SerializedName("version") val versionCode: Int,
    @SerializedName("url") val url: String?,
    @SerializedName("url_type") val urlType: String?,
    @SerializedName("release_percent") val coverage: Float,
    @SerializedName("releaseNotes") val releaseNotes: List<String>,
    @SerializedName("update_status") val updateStatus: String?,
    @SerializedName("unsupported_versions") val unsupportedVersionCodes: List<Int>
)
