/*
 * Sends analytics events to Crashlytics Answers as custom events, turning each payload pair into a
 * custom attribute. Exceptions raised while building or sending an event are caught and logged
 * with Timber instead of being propagated.
 */
package com.meldalor.data.controller

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.meldalor.utils.safeSubstring
import timber.log.Timber

class FabricWorker : IAnalyticWorker {

    override fun logEvent(eventName: String, payload: List<Pair<String, Any>>?) {
        try {
            Answers
                    .getInstance()
                    .logCustom(CustomEvent(eventName).apply {
                        // A null payload sends the event with no attributes. Numbers go in
                        // unchanged and strings are cut with safeSubstring(0..35). Any other value
                        // type throws, which aborts the whole event before logCustom runs.
                        payload?.forEach { (key, value) ->
                            when (value) {
                                is Number -> putCustomAttribute(key, value)
                                is String -> putCustomAttribute(key, value.safeSubstring(0..35))
                                else -> throw IllegalStateException("$key of type ${value.javaClass} is not supported as event payload")
                            }
                        }
                    })
        } catch (e: Exception) {
            // Exceptions, including those for unsupported payload types, are not rethrown to the
            // caller; they only appear in the log.
            Timber.e(e)
        }
    }

    override fun logUserProperty(key: String, value: String?) {
        TODO("И тут выбегает... САБАКА")
    }

    override fun dropUserProperty(key: String) {
        TODO("И тут выбегает... САБАКА!")
    }

    override fun setUserId(userId: Long) {
        TODO("И тут выбегает... САБАКА!")
    }

    override fun dropUserProperties() {
        TODO("И тут выбегает... САБАКА!")
    }
}
