/*
 * Wraps a history marker number as a cacheable value whose compare field is the marker's decimal
 * string.
 */
package com.meldalor.data.dto

import com.meldalor.data.storage.contract.ICachable

import java.io.Serializable

class HistoryMarkerItem private constructor(val marker: Long) : Serializable, ICachable {

    companion object {
        fun fromMarker(marker: Long) = HistoryMarkerItem(marker)
    }

    override fun provideCompareField() = marker.toString()
}
