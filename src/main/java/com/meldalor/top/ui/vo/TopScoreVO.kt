/*
 * Pairs a score, held as text, with an integer index.
 */
package com.meldalor.top.ui.vo

data class TopScoreVO(val value: String, val index: Int)
