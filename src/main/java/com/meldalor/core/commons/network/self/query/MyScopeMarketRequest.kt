/*
 * Holds the sysId and lang values sent with a scope market request.
 */
package com.meldalor.core.commons.network.self.query

class MyScopeMarketRequest(
    val sysId: Int,
    val lang: String
)
