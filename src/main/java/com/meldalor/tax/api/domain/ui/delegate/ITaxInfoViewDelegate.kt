/*
 * Contract for reacting to a tap on displayed bet tax info.
 */
package com.meldalor.tax.api.domain.ui.delegate

import android.content.Context

import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO

interface ITaxInfoViewDelegate {
    fun onTaxInfoClicked(context: Context, betTaxInfoVO: BetTaxInfoVO)
}
