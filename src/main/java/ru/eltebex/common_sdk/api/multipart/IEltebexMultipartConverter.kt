package ru.eltebex.common_sdk.api.multipart

import android.net.Uri
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface IEltebexMultipartConverter {
    fun toPart(name: String, uri: Uri, fileName: String? = null): MultipartBody.Part
    fun toPart(value: String): RequestBody
}
