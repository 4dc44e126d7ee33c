/*
 * Pairs a piece of text with the side that produced it.
 */
package com.meldalor.process.core.ui.binding.text.common

data class TextUpdate(val text: CharSequence, val source: FieldUpdateSource)
