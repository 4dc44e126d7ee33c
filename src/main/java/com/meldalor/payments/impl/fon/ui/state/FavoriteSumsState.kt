/*
 * Immutable UI state for editing favourite sums: each sum with its validity, optional info text,
 * the input status, and filters for the input field.
 */
package com.meldalor.payments.impl.fon.ui.state

import android.text.InputFilter
import com.solrerix.ui.core.common.vo.IStringVO
import java.math.BigDecimal

data class FavoriteSumsState(
    val favoriteSums: List<FavoriteSum>,
    val info: IStringVO?,
    val inputType: InputType,
    val inputFilters: List<InputFilter>
) {

    enum class InputType { INITIAL, VALID, INVALID }

    data class FavoriteSum(
        val value: BigDecimal,
        val isValid: Boolean
    )

}
