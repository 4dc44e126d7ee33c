/*
 * Outgoing deposit limit payload that stores the kind as its JSON string.
 */
package com.meldalor.responsiblegaming.commons.network.dto

class DepositLimitShortDTO(
        kind: DepositLimitKind,
        val limit: Double?
) {

    val kind: String = kind.jsonValue

}
