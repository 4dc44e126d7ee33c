package ru.eltebex.chat_sdk.data.repository.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import ru.eltebex.chat_sdk.data.repository.api.entity.ClientRequest
import ru.eltebex.chat_sdk.data.repository.api.entity.ClientResponse
import ru.eltebex.chat_sdk.data.repository.api.entity.MessageResponse

/**
 * REST side of the chat server (urlChatApi); messages go over the socket.
 */
interface ChatApi {

    @POST("v1/client")
    fun client(@Body request: ClientRequest): Call<ClientResponse>

    @Multipart
    @POST("v1/file")
    fun sendFile(
        @Part("token") token: RequestBody,
        @Part("localId") localId: RequestBody,
        @Part file: MultipartBody.Part,
    ): Call<MessageResponse>

    @Multipart
    @POST("v1/form")
    fun sendForm(
        @Part("token") token: RequestBody,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Call<ResponseBody>
}
