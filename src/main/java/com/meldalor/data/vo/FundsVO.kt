/*
 * Amount with its Currency; BigDecimal equality counts scale, so 1.0 and 1.00 differ.
 */
package com.meldalor.data.vo

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

data class FundsVO(val amount: BigDecimal, val currency: Currency) : Serializable
