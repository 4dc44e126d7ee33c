/*
 * Groups a text with a list of EvaluationButton entries, each holding its own score.
 */
package com.meldalor.feature.chat.commons.domain

data class EvaluationMessage(
    val text: String,
    val buttons: List<EvaluationButton>
)
