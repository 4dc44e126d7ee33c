/*
 * Wraps a bound SDK service connection as a payment client that talks to the remote service in two
 * steps. initialize sends the merchant token and protocol version, then stores the session id from
 * the reply. createPaymentIntent sends a payment token with that session id and returns the Intent
 * from the reply. Both requests run on the IO dispatcher and follow the same path: build a request
 * model, serialize it, wrap it in a ServiceCall, make a blocking call, check the result type, then
 * read the payload. initialize may succeed only once per instance, and disconnect unbinds the
 * connection.
 */
package ru.jalnovio.mirpay.sdk.api.payment

import android.content.Intent

import com.jaldaro.mirpaysdk.client.MirConnectionException
import com.jaldaro.mirpaysdk.ipc.SdkServiceConnection
import com.jaldaro.mirpaysdk.ipc.ServiceCall
import com.jaldaro.mirpaysdk.ipc.ServiceCallFactory
import com.jaldaro.mirpaysdk.transport.SerializationException
import com.jaldaro.mirpaysdk.transport.serializer.LegacySerializer

import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.jalnovio.mirpay.sdk.api.MirPayException
import ru.jalnovio.mirpay.sdk.api.throwOnError
import ru.jalnovio.mirpay.sdk.api.payment.abstraction.IMirPayPaymentClient
import ru.jalnovio.mirpay.sdk.data.model.payment.MerchantToken
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentToken
import ru.jalnovio.mirpay.sdk.helper.SdkServiceBinder
import ru.jalnovio.mirpay.sdk.ipc.data.model.auth.SessionId
import ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model.CreatePaymentIntentRequest
import ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model.CreatePaymentIntentRequestSerializer
import ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model.InitializePaymentClientRequest
import ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model.InitializePaymentClientRequestSerializer

class MirPayPaymentClient internal constructor(
    private val _merchantToken: MerchantToken,
    private val _sdkServiceBinder: SdkServiceBinder,
    private val _sdkServiceConnection: SdkServiceConnection
) : IMirPayPaymentClient {

    /**
     * Makes the check-and-set of _initialized atomic, so two concurrent initialize calls cannot
     * both send the init request.
     */
    private val _syncLock = ReentrantLock()

    /**
     * Stays null until initialize succeeds. If createPaymentIntent runs before that, it passes
     * null as the call's session id.
     */
    private val _sessionId = AtomicReference<SessionId?>()

    /**
     * Read and written only under _syncLock. It is set only after the init request returns without
     * throwing, so a failed initialize can be called again.
     */
    private var _initialized: Boolean = false

    /**
     * Only unbinds the connection; the stored session id and the init flag are left as they are.
     */
    override suspend fun disconnect(): Unit = withContext(Dispatchers.IO) {
        _sdkServiceBinder.unbind(_sdkServiceConnection)
    }

    @Throws(MirPayException::class)
    internal suspend fun initialize(): Unit = withContext(Dispatchers.IO) {
        // The lock is held across the whole blocking service call. A second caller waits, then
        // finds _initialized true and gets an internal error.
        _syncLock.withLock {
            if (_initialized) {
                throw MirPayException.internalError("Payment client has been already initialized.")
            }

            requestInitializePaymentClient()
            _initialized = true
        }
    }

    @Throws(MirPayException::class)
    override suspend fun createPaymentIntent(paymentToken: PaymentToken): Intent = withContext(Dispatchers.IO) {
        requestCreatePaymentIntent(paymentToken)
    }

    @Throws(MirPayException::class, MirConnectionException::class, SerializationException::class)
    private fun requestCreatePaymentIntent(paymentToken: PaymentToken): Intent {
        try {
            val requestModel = CreatePaymentIntentRequest(
                paymentToken = paymentToken
            )
            val data = CreatePaymentIntentRequestSerializer.serialize(requestModel)
            val serviceCall = ServiceCallFactory.create(
                callType = ServiceCall.CallType.CREATE_PAYMENT_INTENT,
                jsonString = data,
                sessionId = _sessionId.get()?.value
            )
            val callResult = _sdkServiceConnection.makeCall(serviceCall)
            // A non-success result type is turned into an exception here, before the intent is
            // read.
            callResult.resultType.throwOnError()

            return callResult.intent
        } catch (ex: Exception) {
            // Connection and serialization failures become an internal MirPayException with the
            // original as cause. Anything else, including a MirPayException from throwOnError, is
            // rethrown unchanged.
            if (ex is MirConnectionException || ex is SerializationException) {
                throw MirPayException.internalError(cause = ex)
            }

            throw ex
        }
    }

    @Throws(MirPayException::class, MirConnectionException::class, SerializationException::class)
    private fun requestInitializePaymentClient() {
        try {
            // The protocol version is sent as major 1, minor 2.
            val requestModel = InitializePaymentClientRequest(
                merchantToken = _merchantToken,
                versionMajor = 1,
                versionMinor = 2
            )
            val data = InitializePaymentClientRequestSerializer.serialize(requestModel)
            // No session id is passed, since this call is what obtains one.
            val serviceCall = ServiceCallFactory.create(
                callType = ServiceCall.CallType.INIT_PAYMENT_CLIENT,
                jsonString = data
            )
            val callResult = _sdkServiceConnection.makeCall(serviceCall)
            callResult.resultType.throwOnError()

            // The reply data is parsed as host info, and its session id is kept for every later
            // createPaymentIntent call.
            val responseModel = LegacySerializer.readHostInfoResponse(callResult.data)
            _sessionId.set(SessionId(responseModel.sessionId))
        } catch (ex: Exception) {
            if (ex is MirConnectionException || ex is SerializationException) {
                throw MirPayException.internalError(cause = ex)
            }

            throw ex
        }
    }
}
