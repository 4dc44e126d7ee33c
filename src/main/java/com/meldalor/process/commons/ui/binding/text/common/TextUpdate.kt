/*
 * Pairs a piece of text with the side, frontend or backend, that produced it.
 */
package com.meldalor.process.commons.ui.binding.text.common

data class TextUpdate(
    val text: CharSequence,
    val source: FieldUpdateSource
)
