/*
 * Serializable value copy of a Quote, built by fromDTO.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Quote

import java.io.Serializable

data class FactorVO(val id: Int, val value: Double, val param: String?, val pramValue: Int?, val blocked: Boolean) : Serializable {

    companion object {
        /**
         * Copies each field unchanged; Quote.paramValue goes into pramValue and isBlocked into
         * blocked.
         */
        fun fromDTO(data: Quote): FactorVO {
            return FactorVO(data.id, data.value, data.param, data.paramValue, data.isBlocked)
        }
    }
}
