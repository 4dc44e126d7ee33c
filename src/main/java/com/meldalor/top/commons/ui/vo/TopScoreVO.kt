/*
 * Pairs a score text with its integer index; equality compares both fields.
 */
package com.meldalor.top.commons.ui.vo

data class TopScoreVO(

    val value: String,

    val index: Int
)
