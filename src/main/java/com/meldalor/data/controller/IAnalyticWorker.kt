package com.meldalor.data.controller

/**
 * Analytics backend abstraction; properties are buffered locally and flushed with the next
 * logEvent.
 */
interface IAnalyticWorker {

    /**
     * Sync method
     */
    fun logEvent(eventName: String, payload: List<Pair<String, Any?>>?)

    fun setUserId(userId: Long)

    /**
     * user logic:
     *  1. Add property into local property storage with 'logUserProperty' method.
     *  2. 'logEvent' will send accumulated properties stored locally.
     */
    fun logUserProperty(key: String, value: String?)

    fun dropUserProperty(key: String)

    fun dropUserProperties()

    fun postUserPropertiesImmediately(properties: Map<String, String>)

    fun postUserPropertyImmediately(property: Pair<String, String>)
}
