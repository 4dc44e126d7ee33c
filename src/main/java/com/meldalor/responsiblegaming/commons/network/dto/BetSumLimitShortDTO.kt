/*
 * Outgoing bet-sum limit payload that stores the kind as its JSON string.
 */
package com.meldalor.responsiblegaming.commons.network.dto

class BetSumLimitShortDTO(
        kind: BetSumLimitKind,
        val limit: Double?
) {

    val kind: String = kind.jsonValue

}
