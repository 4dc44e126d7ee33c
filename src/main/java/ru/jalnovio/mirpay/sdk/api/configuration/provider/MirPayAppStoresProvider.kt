/*
 * Fetches the installed app stores from a remote SDK service over IPC. The public suspend entry
 * point moves the work to the IO dispatcher, binds the service, makes an APP_STORES call and
 * deserializes the returned data. The service is bound before any call and unbound afterwards on
 * every path.
 */
package ru.jalnovio.mirpay.sdk.api.configuration.provider

import android.content.Context

import com.jaldaro.mirpaysdk.client.MirConnectionException
import com.jaldaro.mirpaysdk.ipc.SdkServiceConnection
import com.jaldaro.mirpaysdk.ipc.ServiceCall
import com.jaldaro.mirpaysdk.ipc.ServiceCallFactory
import com.jaldaro.mirpaysdk.transport.SerializationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.jalnovio.mirpay.sdk.api.MirPayException
import ru.jalnovio.mirpay.sdk.api.throwOnError
import ru.jalnovio.mirpay.sdk.api.configuration.model.AppStoreListSerializer
import ru.jalnovio.mirpay.sdk.api.configuration.model.AppStoreModel
import ru.jalnovio.mirpay.sdk.helper.SdkServiceBinder

/**
 * Позволяет получить список установленных на устройстве хранилищ.
 */
public object MirPayAppStoresProvider {

    /**
     * Метод получения списка установленных хранилищ.
     *
     * @throws MirPayException.InternalError если возникли внутренние ошибки
     * @throws CancellationException если была отмена корутины.
     *
     * @return список установленных хранилищ.
     */
    @Throws(MirPayException::class)
    public suspend fun appStores(context: Context): List<AppStoreModel> {
        // Runs the bind, call and deserialization on the IO dispatcher rather than the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            requestAppStores(context)
        }
    }

    @Throws(MirPayException::class)
    private suspend fun requestAppStores(context: Context): List<AppStoreModel> {
        val binder = SdkServiceBinder(context.applicationContext)
        // A null connection means binding failed; this is reported as an internal error, with
        // nothing to unbind.
        val service: SdkServiceConnection = binder.bind()
            ?: throw MirPayException.internalError("Failed to bind remote service.")
        try {
            val serviceCall = ServiceCallFactory.create(ServiceCall.CallType.APP_STORES)
            val result = service.makeCall(serviceCall)
            result.resultType.throwOnError()
            return AppStoreListSerializer.deserialize(result.data)
        } catch (e: Exception) {
            // Only connection and serialization failures become internal errors; other exceptions,
            // such as cancellation, are rethrown unchanged.
            if (e is MirConnectionException || e is SerializationException) {
                throw MirPayException.internalError(cause = e)
            } else {
                throw e
            }
        } finally {
            // Releases the connection even when the call or deserialization throws.
            binder.unbind(service)
        }
    }
}
