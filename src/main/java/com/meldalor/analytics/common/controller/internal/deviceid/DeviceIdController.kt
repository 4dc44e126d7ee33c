/*
 * Supplies the device id as a Long by reading the cache first; when that read fails or finds
 * nothing, it fetches the id from the self data source and writes it to the cache.
 */
package com.meldalor.analytics.common.controller.internal.deviceid

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.self.api.network.ISelfDataSource
import io.reactivex.Single
import javax.inject.Inject

private const val KEY_NAME = "id"
private const val FILE_NAME = "device_id"

class DeviceIdController @Inject internal constructor(
	private val selfDataSource: ISelfDataSource,
	private val cacheFactory: ICacheFactory
) : IDeviceIdController {

	/**
	 * Each access asks the factory for the cache again instead of keeping one instance.
	 */
	private val cache: ICache<Long>
		get() = cacheFactory.getCache(
			FILE_NAME,
			KEY_NAME
		)

	override fun getDeviceIdCookie(): Single<Long> =
		cache
			.read()
			.onErrorResumeNext(requestDeviceIdCookie().toMaybe())
			.switchIfEmpty(requestDeviceIdCookie())

	private fun requestDeviceIdCookie() =
		selfDataSource
			.deviceIdCookie
			.flatMap {
				cache.write(
					it.deviceId.toLong(), 0
				)
			}
}
