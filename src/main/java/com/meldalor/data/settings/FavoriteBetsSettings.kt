/*
 * Holds the favorite bets switch and its list of stakes, with a fixed compare key for caching.
 */
package com.meldalor.data.settings

import com.meldalor.data.storage.contract.ICachable
import java.io.Serializable

data class FavoriteBetsSettings(
    var isFavoriteBetsOn: Boolean,
    var stakes: List<Double>
) : Serializable, ICachable {

    companion object {
        /**
         * Starts switched off, with five preset stakes.
         */
        val DEFAULT = FavoriteBetsSettings(
            false,
            arrayListOf(100.0, 300.0, 500.0, 700.0, 1300.0)
        )
    }

    override fun provideCompareField(): String = "favouriteBets"
}
