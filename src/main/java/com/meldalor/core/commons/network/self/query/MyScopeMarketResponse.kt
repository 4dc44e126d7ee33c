/*
 * Wraps a scope market reply; isSuccess holds only when result equals scopeMarket exactly.
 */
package com.meldalor.core.commons.network.self.query

class MyScopeMarketResponse(
    private val result: String,
    val scopeMarketId: String
) {

    val isSuccess: Boolean
        get() = result == "scopeMarket"
}
