/*
 * Cacheable sell cancellation keyed by marker, compared by the marker's decimal string.
 */
package com.meldalor.data.dto

import com.meldalor.data.storage.contract.ICachable

import java.io.Serializable

data class SellCancelationDTO(val marker: Long) : Serializable, ICachable {

    override fun provideCompareField() = marker.toString()
}
