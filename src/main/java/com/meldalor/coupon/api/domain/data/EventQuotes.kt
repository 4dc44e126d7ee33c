/*
 * Holds a list of quotes together with a flag for whether the set is full.
 */
package com.meldalor.coupon.api.domain.data

class EventQuotes<Q>(val quotes: List<Q>,
                     val hasFullDataSet: Boolean)
