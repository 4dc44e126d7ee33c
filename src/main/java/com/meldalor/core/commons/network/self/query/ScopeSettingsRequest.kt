/*
 * Holds the sysId and lang values sent with a scope settings request.
 */
package com.meldalor.core.commons.network.self.query

class ScopeSettingsRequest(
    val sysId: Int,
    val lang: String
)
