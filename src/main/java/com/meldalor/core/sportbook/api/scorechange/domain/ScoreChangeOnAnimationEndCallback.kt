/*
 * A fun interface, so a lambda that receives an event id can implement it.
 */
package com.meldalor.core.sportbook.api.scorechange.domain

fun interface ScoreChangeOnAnimationEndCallback {
    fun updateEventWithId(id: Int)
}
