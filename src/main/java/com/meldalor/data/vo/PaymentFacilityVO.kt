/*
 * Wraps a deposit facility DTO as a Serializable group: its name plus each item converted by
 * PaymentFacilityItemVO.fromDTO, in the same order.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.deposit.model.FacilityDTO as Facility

import java.io.Serializable

class PaymentFacilityVO(val name: String, val items: List<PaymentFacilityItemVO>) : Serializable {

    companion object {

        fun fromDTO(facility: Facility) = PaymentFacilityVO(
            facility.name,
            facility.items.map { PaymentFacilityItemVO.fromDTO(it) }
        )
    }
}
