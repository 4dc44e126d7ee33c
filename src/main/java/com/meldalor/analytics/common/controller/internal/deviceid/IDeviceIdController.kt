/*
 * Contract for obtaining the device id as a single Long.
 */
package com.meldalor.analytics.common.controller.internal.deviceid

import io.reactivex.Single

interface IDeviceIdController {
	fun getDeviceIdCookie(): Single<Long>
}
