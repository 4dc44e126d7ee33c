/*
 * Holds one currency's rate and its integer scale, as read from the rates response.
 */
package com.meldalor.core.currency.network.dto

class CurrencyRateDTO(val rate: Double, val scale: Int)
