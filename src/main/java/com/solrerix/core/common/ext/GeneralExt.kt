/*
 * Provides string and number formatting helpers: phone-number stripping and two-decimal
 * coefficient rounding.
 */
package com.solrerix.core.common.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Keeps only digits and plus signs, e.g. "+1 (234) 56" becomes "+123456".
 */
fun String.stripPhoneNumber() = this.replace(Regex("[^+\\d]+"), "")

private val COEF_FORMAT = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))

fun Double.asCoefficient(): BigDecimal = BigDecimal.valueOf(this).asCoefficient()
fun BigDecimal.asCoefficient(): BigDecimal = this.setScale(2, RoundingMode.HALF_UP)

/**
 * Rounds half up before formatting with a dot separator, e.g. 2.345 gives "2.35", while 0.5 gives
 * ".50" because the integer digit is optional.
 */
fun Double.asCoefficientString(): String = COEF_FORMAT.format(this.asCoefficient())
