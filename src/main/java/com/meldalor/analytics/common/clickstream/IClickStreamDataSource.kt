/*
 * Sends one click-stream event for a device and yields the server's result string as a
 * FallibleInstance.
 */
package com.meldalor.analytics.common.clickstream

import com.meldalor.analytics.common.controller.internal.clickstream.ClickStreamEvent
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

interface IClickStreamDataSource {
    fun clickStream(deviceId: Long, event: ClickStreamEvent): Single<FallibleInstance<String>>
}
