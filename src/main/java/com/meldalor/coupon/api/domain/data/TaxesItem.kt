/*
 * Immutable holder of tax and payout figures; nothing is computed here, and any field may be null.
 */
package com.meldalor.coupon.api.domain.data

data class TaxesItem(val maxRefundedNetProfit: Double?,
                     val tax: Double?,
                     val refund: Double?,
                     val maxWinAfterTaxes: Double?,
                     val min: Double?,
                     val max: Double?,
                     val coefficient: Double?,
                     val maxWinForAmount: Double?)
