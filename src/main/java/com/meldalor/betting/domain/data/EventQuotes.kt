/*
 * Holds an event's quotes and a flag telling whether they form the full data set.
 */
package com.meldalor.betting.domain.data

class EventQuotes<out Q>(val quotes: List<Q>, val hasFullDataSet: Boolean)
