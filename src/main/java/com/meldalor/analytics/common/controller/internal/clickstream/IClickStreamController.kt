/*
 * Contract for pushing click events and reporting resume and pause to the sender.
 */
package com.meldalor.analytics.common.controller.internal.clickstream

interface IClickStreamController {

    fun pushEvent(type: String, params: Map<String, Any>)

    fun notifyOnResume()
    fun notifyOnPause()
}
