/*
 * Models a minimum stake as one of three states: a formatted value with its Amount, loading, or an
 * error carrying ErrorData.
 */
package com.meldalor.superexpress.domain.autobet.model

import com.meldalor.core.domain.Amount
import com.meldalor.data.wrapper.ErrorData

sealed class MinStakeItem {

    data class Value(
        val formattedStake: String,
        val amount: Amount
    ) : MinStakeItem()

    object Loading : MinStakeItem()

    data class Error(val errorData: ErrorData) : MinStakeItem()
}
