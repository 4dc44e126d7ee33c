/*
 * Forwards analytics events and user properties to Firebase Analytics. User properties are
 * collected in a local map. Before every logged event, the whole map and the stored user id are
 * sent to Firebase again. So a property set with logUserProperty only reaches Firebase on the next
 * logEvent, unless one of the immediate post methods is called.
 */
package com.meldalor.data.controller

import android.os.Bundle

import com.meldalor.utils.safeSubstring
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseWorker(
    val firebase: FirebaseAnalytics
) : IAnalyticWorker {

    /**
     * Set by setUserId and only applied to Firebase inside logEvent; while null, that step is
     * skipped.
     */
    var userId: Long? = null

    val userProperties: HashMap<String, String> = hashMapOf()

    override fun logEvent(eventName: String, payload: List<Pair<String, Any?>>?) {
        userId?.let { id -> firebase.setUserId(id.toString()) }
        // Every call re-posts the whole map, so the same properties are sent again with each
        // event.
        postUserPropertiesImmediately(userProperties)

        val bundle = Bundle()
        payload?.forEach { p ->
            val key = p.first
            val value = p.second

            // Int, Long, Float and Double numbers are kept; other Number types are
            // silently dropped from the bundle.
            when (value) {
                is Number -> when (value) {
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                }

                is String -> bundle.putString(key, value.safeSubstring(0..35))

                // A null value is sent as the literal string "null". Any type not listed here,
                // such as Boolean, throws before the event is logged.
                null -> bundle.putString(key, "null")

                else -> throw IllegalStateException("$key of type ${value.javaClass} is not supported as event payload")
            }
        }

        firebase.logEvent(
            eventName,
            bundle
        )
    }

    override fun setUserId(userId: Long) {
        this.userId = userId
    }

    override fun logUserProperty(key: String, value: String?) {
        // A null value is ignored and leaves any existing entry for the key untouched.
        value?.let { userProperties[key] = it }
    }

    override fun dropUserProperty(key: String) {
        userId = null
        userProperties.remove(key)
        firebase.setUserProperty(key, null)
    }

    override fun dropUserProperties() {
        // Only clears the local map; values already sent to Firebase stay there.
        userProperties.clear()
    }

    override fun postUserPropertiesImmediately(properties: Map<String, String>) {
        properties.forEach { entry -> firebase.setUserProperty(entry.key, entry.value) }
    }

    override fun postUserPropertyImmediately(property: Pair<String, String>) {
        firebase.setUserProperty(property.first, property.second)
    }
}
