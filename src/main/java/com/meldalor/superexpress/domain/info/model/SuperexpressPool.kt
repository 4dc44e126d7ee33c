/*
 * Pool range between two Amount values, fromAmount and toAmount.
 */
package com.meldalor.superexpress.domain.info.model

import com.meldalor.core.domain.Amount

data class SuperexpressPool(
    val fromAmount: Amount,
    val toAmount: Amount
)
