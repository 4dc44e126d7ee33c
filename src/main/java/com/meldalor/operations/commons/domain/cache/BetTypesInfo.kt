/*
 * Pairs cached bet types, keyed by string, with their store time.
 */
package com.meldalor.operations.commons.domain.cache

import com.meldalor.operations.api.network.data.OperationBetType

class BetTypesInfo(
    val betTypes: Map<String, OperationBetType>,
    val timestamp: Long
)
