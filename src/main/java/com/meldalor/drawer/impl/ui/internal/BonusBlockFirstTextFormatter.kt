package com.meldalor.drawer.impl.ui.internal

import android.content.Context
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import java.math.BigDecimal

/**
 * Форматирует текст первой строки блока Бонусы
 *
 * @property currencyFormatter Форматировщик сумм денег
 *
 * @property value Сумма бонусов
 */
internal class BonusBlockFirstTextFormatter(
    private val currencyFormatter: ICurrencyFormatter,
    private val value: BigDecimal
) : (Context) -> String {

    override fun invoke(context: Context): String {
        // The context is not used; the amount is converted to Double before formatting, then
        // passed to the currency formatter.
        return currencyFormatter.format(value.toDouble())
    }
}
