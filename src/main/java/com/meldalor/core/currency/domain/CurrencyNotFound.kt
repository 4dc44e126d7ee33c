/*
 * Unchecked error the converter emits when no usable rate exists.
 */
package com.meldalor.core.currency.domain

class CurrencyNotFound : RuntimeException()
