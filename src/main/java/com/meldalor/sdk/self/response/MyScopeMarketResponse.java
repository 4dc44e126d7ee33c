/*
 * Response whose isSuccess() holds only when result equals "scopeMarket"; getScopeMarketId()
 * exposes the returned id.
 */
package com.meldalor.sdk.self.response;

public class MyScopeMarketResponse {

    private String result;

    private String scopeMarketId;

    public boolean isSuccess() {
        return "scopeMarket".equals(result);
    }

    public String getScopeMarketId() {
        return scopeMarketId;
    }
}
