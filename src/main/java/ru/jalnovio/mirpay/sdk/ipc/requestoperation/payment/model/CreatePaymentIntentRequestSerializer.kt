/*
 * Converts a CreatePaymentIntentRequest to and from a one-field JSON string with org.json, under
 * the key "paymentToken". serialize unwraps the token to its raw string, and deserialize wraps
 * that string back in PaymentToken, so the two methods round-trip each other. Any JSONException in
 * either direction is rethrown as SerializationException, with the original exception kept as the
 * cause.
 */
package ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model

import com.jaldaro.mirpaysdk.transport.SerializationException

import org.json.JSONException
import org.json.JSONObject

import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentToken

internal object CreatePaymentIntentRequestSerializer {

    @Throws(SerializationException::class)
    fun serialize(value: CreatePaymentIntentRequest): String {
        return try {
            JSONObject().apply {
                // Store the raw token string, not the boxed value class
                put(Key.PAYMENT_TOKEN, value.paymentToken.value)
            }.toString()
        } catch (throwable: JSONException) {
            throw SerializationException(
                "Failed to serialize '${CreatePaymentIntentRequest::class.java.simpleName}'.",
                cause = throwable,
            )
        }
    }

    @Throws(SerializationException::class)
    fun deserialize(jsonString: String): CreatePaymentIntentRequest {
        return try {
            val json = JSONObject(jsonString)
            // getString throws JSONException when the key is absent, and the catch below turns
            // that into a SerializationException. For example, the input {} fails instead of
            // producing an empty token.
            CreatePaymentIntentRequest(
                paymentToken = PaymentToken(json.getString(Key.PAYMENT_TOKEN)),
            )
        } catch (throwable: JSONException) {
            throw SerializationException(
                "Failed to deserialize '${CreatePaymentIntentRequest::class.java.simpleName}' from: $jsonString",
                cause = throwable,
            )
        }
    }

    private object Key {
        const val PAYMENT_TOKEN = "paymentToken"
    }
}
