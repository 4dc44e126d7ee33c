/*
 * Pairs an integer score with an optional emoji and optional message text.
 */
package com.meldalor.feature.chat.commons.domain

data class EvaluationButton(val score: Int, val emoji: String?, val message: String?)
