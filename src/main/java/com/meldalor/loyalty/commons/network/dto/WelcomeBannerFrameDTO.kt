/*
 * Map-backed banner frame with the same keys and logic as ProgressBannerFrameDTO; ActionInfoDTO
 * deserializes both its welcome and progress frame lists into this type.
 */
package com.meldalor.loyalty.commons.network.dto

class WelcomeBannerFrameDTO : HashMap<String, Any>() {

    val kind: String
        get() = this[KEY_KIND] as String

    val url: String
        get() = this[KEY_URL] as String

    val clickUrl: String?
        get() = this[KEY_CLICK_URL] as String?

    val params: String
        get() = this[KEY_PARAMS] as String

    /**
     * Builds a new map per call from the keyValues list of {key, value} maps; a null list gives an
     * empty map, and a later duplicate key overwrites an earlier one.
     */
    fun createKeyValuesMap(): Map<String, Any> {
        val keyValues: List<Map<*, *>>? =
                this[KEY_KEY_VALUES] as List<Map<*, *>>?

        if (keyValues == null) {
            return mapOf()
        }

        val resultMap: HashMap<String, Any> = HashMap()

        for (keyValue in keyValues) {
            val key: Any? = keyValue["key"]
            val value: Any? = keyValue["value"]

            if (key is String) {
                resultMap[key] = value as Any
            }
        }

        return resultMap
    }

    companion object {

        private const val KEY_KIND = "kind"
        private const val KEY_URL = "url"
        private const val KEY_CLICK_URL = "clickUrl"
        private const val KEY_PARAMS = "params"
        private const val KEY_KEY_VALUES = "keyValues"
    }

}
