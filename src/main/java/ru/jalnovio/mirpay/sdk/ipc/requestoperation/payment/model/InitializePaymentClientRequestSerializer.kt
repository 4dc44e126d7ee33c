/*
 * Converts an InitializePaymentClientRequest to and from a flat JSON object with three keys: the
 * merchant token as its raw string, plus the major and minor version integers. deserialize
 * rebuilds the MerchantToken wrapper from the stored string. Both directions turn a JSONException
 * into a SerializationException that keeps the cause.
 */
package ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model

import com.jaldaro.mirpaysdk.transport.SerializationException

import org.json.JSONException
import org.json.JSONObject

import ru.jalnovio.mirpay.sdk.data.model.payment.MerchantToken

internal object InitializePaymentClientRequestSerializer {

    @Throws(SerializationException::class)
    fun serialize(value: InitializePaymentClientRequest): String {
        return try {
            JSONObject().apply {
                // Store the raw token string, not the boxed value class
                put(Key.MERCHANT_TOKEN, value.merchantToken.value)
                put(Key.VERSION_MAJOR, value.versionMajor)
                put(Key.VERSION_MINOR, value.versionMinor)
            }.toString()
        } catch (throwable: JSONException) {
            throw SerializationException(
                "Failed to serialize '${InitializePaymentClientRequest::class.java.simpleName}'.",
                cause = throwable,
            )
        }
    }

    @Throws(SerializationException::class)
    fun deserialize(jsonString: String): InitializePaymentClientRequest {
        return try {
            val json = JSONObject(jsonString)
            // A missing key makes getString or getInt throw, and this is reported as a
            // SerializationException. getInt also coerces numeric values, so a stored 2.9 reads
            // back as 2 instead of being rejected.
            InitializePaymentClientRequest(
                merchantToken = MerchantToken(json.getString(Key.MERCHANT_TOKEN)),
                versionMajor = json.getInt(Key.VERSION_MAJOR),
                versionMinor = json.getInt(Key.VERSION_MINOR),
            )
        } catch (throwable: JSONException) {
            throw SerializationException(
                "Failed to deserialize '${InitializePaymentClientRequest::class.java.simpleName}' from: $jsonString",
                cause = throwable,
            )
        }
    }

    private object Key {
        /**
         * These key strings are the wire format that serialize and deserialize share. Renaming one
         * on a single side means the other side can no longer read the JSON.
         */
        const val MERCHANT_TOKEN = "merchantToken"
        const val VERSION_MAJOR = "versionMajor"
        const val VERSION_MINOR = "versionMinor"
    }
}
