/*
 * Rewrites outgoing requests that carry a RequestTag or RequestTags tag before passing them on,
 * and lets untagged requests through unchanged. The tags are merged into one list, and the
 * ModifyBody ones drive a rebuild of a POST body. The old body is read into a Buffer as text and
 * parsed into a RequestBodyHandle. Device or theme fields are then added and the body is
 * optionally signed. Finally it is serialized into a new body with the same content type.
 */
package com.meldalor.core.network.api.network.interceptor

import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.helper.HmacSigner
import com.meldalor.core.network.api.network.interceptor.internal.RequestBodyHandle
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTag.ModifyBody
import com.meldalor.core.network.api.network.tag.RequestTags
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RequestTagsHandlingInterceptor @Inject constructor(
    private val deviceInfo: IDeviceInfo,
    private val themeManager: IThemeManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestTag = originalRequest.tag(RequestTag::class.java)
        val requestTags = originalRequest.tag(RequestTags::class.java)

        val handledRequest =
            if (requestTag != null || requestTags != null) {
                // The single tag goes first, then the RequestTags entries in their own order;
                // duplicates are kept, and the later steps act only on the first match of each
                // kind.
                val allRequestTags = mutableListOf<RequestTag>()
                if (requestTag != null)
                    allRequestTags += requestTag

                if (requestTags != null)
                    allRequestTags += requestTags.tags

                handleTags(originalRequest, allRequestTags)
            } else {
                originalRequest
            }

        return chain.proceed(handledRequest)
    }

    private fun handleTags(request: Request, tags: List<RequestTag>): Request {
        val modifyBodyTags = tags.filterIsInstance<ModifyBody>()
        return handleModifyBodyTags(request, modifyBodyTags)
    }

    private fun handleModifyBodyTags(request: Request, tags: List<ModifyBody>): Request {
        // handleTags calls this for every tagged request, even one with no ModifyBody tags, so any
        // tagged non-POST request throws IllegalArgumentException here.
        require(request.method == "POST") { "Only body of a POST request can be modified" }

        // We're unable to effectively modify original request body, instead a new request body must be created

        // In order to get the actual request body an instance of Buffer should
        // be used as a request body's writeTo function accepts BufferedSink
        val bufferedJson =
            Buffer().also { buffer ->
                request.body?.writeTo(buffer)
            }.readUtf8()

        val bodyHandle = RequestBodyHandle(bufferedJson)

        tags.find { it is ModifyBody.IncludeDeviceInfo }?.let {
            bodyHandle.putUnlessNull("appVersion", deviceInfo.appVersionName)
            bodyHandle.putUnlessNull("carrier", deviceInfo.carrier)
            bodyHandle.putUnlessNull("sdkVersion", deviceInfo.sdkVersion)
            bodyHandle.putUnlessNull("deviceManufacturer", deviceInfo.deviceManufacturer)
            bodyHandle.putUnlessNull("deviceModel", deviceInfo.deviceModel)
            bodyHandle.putUnlessNull("deviceId", deviceInfo.deviceId)
            bodyHandle.putUnlessNull("systemVersion", deviceInfo.osVersion)
        }

        tags.find { it is ModifyBody.IncludeTheme }?.let {
            bodyHandle.putUnlessNull("theme", themeManager.themeId)
        }

        // This runs after the device and theme steps, so those fields are already in the map
        // handed to the signer; that map is the same one later written by toJson, and only the
        // first SignWithPassword is used.
        tags.filterIsInstance<ModifyBody.SignWithPassword>().firstOrNull()?.let { signWithPassword ->
            val jsonMap = bodyHandle.getJsonMap()
            HmacSigner.sign(jsonMap, signWithPassword.password)
        }

        // Only the body is replaced; the method, URL, headers and tags carry over from the
        // original request.
        return request
            .newBuilder()
            .post(RequestBody.create(request.body?.contentType(), bodyHandle.toJson()))
            .build()
    }
}
