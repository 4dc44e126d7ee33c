package com.meldalor.core.self.api.network;

import com.meldalor.core.commons.network.self.query.GetDeviceIdCookieResponse;
import com.meldalor.core.commons.network.self.query.GetDeviceIdResponse;
import com.meldalor.core.commons.network.self.query.MyScopeMarketResponse;
import com.meldalor.core.commons.network.self.query.ScopeSettingsResponse;

import io.reactivex.Single;

/**
 * A Java interface, so Kotlin callers may read these as properties (deviceIdCookie) while the
 * implementation overrides the getters.
 */
public interface ISelfDataSource {
    Single<MyScopeMarketResponse> getMyScopeMarket();

    Single<ScopeSettingsResponse> getScopeSettings();

    Single<GetDeviceIdResponse> getDeviceId();

    Single<GetDeviceIdCookieResponse> getDeviceIdCookie();
}
