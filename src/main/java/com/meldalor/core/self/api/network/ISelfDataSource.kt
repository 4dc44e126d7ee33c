package com.meldalor.core.self.api.network

import com.meldalor.core.commons.network.self.query.GetDeviceIdCookieResponse
import com.meldalor.core.commons.network.self.query.GetDeviceIdResponse
import com.meldalor.core.commons.network.self.query.MyScopeMarketResponse
import com.meldalor.core.commons.network.self.query.ScopeSettingsResponse

import io.reactivex.Single

/**
 * Each Single runs its request on subscription, so every subscriber triggers its own call.
 */
interface ISelfDataSource {
    val myScopeMarket: Single<MyScopeMarketResponse>
    val scopeSettings: Single<ScopeSettingsResponse>
    val deviceId: Single<GetDeviceIdResponse>
    val deviceIdCookie: Single<GetDeviceIdCookieResponse>
}
