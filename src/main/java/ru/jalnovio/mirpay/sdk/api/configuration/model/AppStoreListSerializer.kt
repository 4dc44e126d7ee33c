package ru.jalnovio.mirpay.sdk.api.configuration.model

import com.jaldaro.mirpaysdk.transport.SerializationException

import org.json.JSONArray
import org.json.JSONException

/**
 * Reads the list of app stores from a JSON array of their identifiers.
 */
internal object AppStoreListSerializer {

    @Throws(SerializationException::class)
    fun deserialize(jsonString: String?): List<AppStoreModel> {
        return try {
            val json = JSONArray(jsonString ?: throw JSONException("No data"))
            (0 until json.length()).map { AppStoreModel(AppStoreId(json.getString(it))) }
        } catch (throwable: JSONException) {
            throw SerializationException(
                "Failed to deserialize '${AppStoreModel::class.java.simpleName}' list from: $jsonString",
                cause = throwable,
            )
        }
    }
}
