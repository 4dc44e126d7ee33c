/*
 * Lets a view obtain a CurrencyFormatter from its implementer.
 */
package com.meldalor.ui.view.custom

import com.meldalor.data.util.CurrencyFormatter

interface ICurrencyFormatterViewProvider {
    fun provideCurrencyFormatter(): CurrencyFormatter
}
