/*
 * Represents HUD meta info as either NoInfo or an Info with a required event title and nullable
 * score, comment and time strings.
 */
package com.meldalor.event.tablet.ui.vo

sealed class FloatingEventHudMetaInfoVO {

    object NoInfo : FloatingEventHudMetaInfoVO()

    data class Info(
        val score: String?,
        val eventTitle: String,
        val comment: String?,
        val time: String?
    ) : FloatingEventHudMetaInfoVO()

}
