/*
 * Contract for fetching a device and app snapshot through a suspending call.
 */
package com.solrerix.data.device.info.api

import com.solrerix.data.device.info.api.model.DeviceInfo

interface IDeviceInfoRepository {

    suspend fun getDeviceInfo() : DeviceInfo
}
