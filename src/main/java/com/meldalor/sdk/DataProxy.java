/*
 * Holds one nullable, mutable market scope value behind a plain getter and setter.
 */
package com.meldalor.sdk;

public class DataProxy {
    private Integer marketScope;

    public Integer getMarketScope() {
        return marketScope;
    }

    public void setMarketScope(Integer marketScope) {
        this.marketScope = marketScope;
    }
}
