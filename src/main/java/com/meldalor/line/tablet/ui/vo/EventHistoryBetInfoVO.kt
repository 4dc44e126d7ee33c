/*
 * Holds a set of event ids together with a bet count.
 */
package com.meldalor.line.tablet.ui.vo

data class EventHistoryBetInfoVO(val eventIds: Set<Int>, val betCount: Int)
