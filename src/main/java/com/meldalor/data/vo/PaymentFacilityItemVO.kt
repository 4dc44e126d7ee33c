/*
 * Converts a deposit facility item DTO into a Serializable value object with its id, name, logo,
 * starred flag, commission, form and limits.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.deposit.model.FacilityDTO as Facility
import com.meldalor.sdk.form.model.Form

import java.io.Serializable

data class PaymentFacilityItemVO(
    val id: String,
    val shortName: String,
    val logo: String?,
    val starred: Boolean,
    val commission: Commisson,
    val form: Form,
    val limits: Facility.Limits,
    var highlighted: Boolean = true
) : Serializable {

    data class Commisson(val caption: String, val value: String) : Serializable {

        /**
         * Joins caption and value with one space; a DTO without a commission gives two empty
         * strings, so the result is a lone space.
         */
        fun asString(): String = "$caption $value"
    }

    companion object {

        /**
         * highlighted is not set here, so every converted item starts highlighted.
         */
        fun fromDTO(dto: Facility.Item): PaymentFacilityItemVO {
            return PaymentFacilityItemVO(
                id = dto.id,
                shortName = dto.getName(false),
                logo = dto.logoUrl,
                starred = dto.getMain().isStarred,
                commission = Commisson(dto.commission?.caption ?: "", dto.commission?.value ?: ""),
                form = dto.form,
                limits = dto.limits
            )
        }
    }
}
