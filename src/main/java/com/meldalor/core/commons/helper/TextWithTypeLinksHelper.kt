/*
 * Turns text containing {type=name}label{/type} markers into a spannable string where each marker
 * is replaced by its label and made clickable, calling the callback with the name. parse collects
 * the matches in text order, and tokenize splits the text into plain and link pieces.
 * handleSpanData then rebuilds the visible text and places the spans by summing token lengths.
 */
package com.meldalor.core.commons.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object TextWithTypeLinksHelper {

    fun parse(text: CharSequence, onClickCallback: (String) -> Unit = {}): CharSequence {
        return typeRegex
            .findAll(text)
            .filter { it.groupValues.size == 3 }
            .map {
                // Group 1 is the letters-only type name and group 2 is the shortest label up to
                // the next {/type}, so a label cannot span a line break.
                SpanData(fullBlock = it.groupValues[0], typeValue = it.groupValues[1], typeText = it.groupValues[2])
            }.toList()
            .sortedBy { spanData ->
                text.indexOf(spanData.fullBlock)
            }.let { handleSpanData(text.toString(), onClickCallback, it) }
    }

    private fun handleSpanData(text: String, onClickCallback: (String) -> Unit, sortedSpans: List<SpanData>): CharSequence {
        // For example, "Read {type=terms}Terms{/type} now" yields "Read ", Link("terms", "Terms")
        // and " now". The shown text is then "Read Terms now", and the span covers positions 5 to
        // 10.
        val tokens = tokenize(text, sortedSpans.toMutableSet())
        val text = tokens
            .fold("") { acc, s -> acc + s.text }
        val stringBuilder = SpannableStringBuilder(text)
        var accumulativePosition = 0
        tokens
            .map {
                val start = accumulativePosition
                val end = start + it.text.length
                accumulativePosition = end
                return@map start to it
            }.forEach { (start, token) ->
                if (token is Token.Link) {
                    stringBuilder.setSpan(createClickableSpan(onClickCallback, token.value), start, start + token.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        return stringBuilder
    }

    private fun tokenize(text: String, sortedSpans: MutableSet<SpanData>): List<Token> {
        // Each step cuts at the first occurrence of the block, so repeated identical markers are
        // consumed from left to right. Once the set is empty, the remainder is returned as the
        // last plain token.
        sortedSpans.firstOrNull()?.let { spanData ->
            return listOf(
                Token.PlainText(text.substringBefore(spanData.fullBlock)),
                Token.Link(spanData.typeValue, spanData.typeText),
            ) + tokenize(text.substringAfter(spanData.fullBlock), sortedSpans.also { set ->
                set.remove(spanData)
            })
        } ?: return listOf(Token.PlainText(text))
    }

    private fun createClickableSpan(onClickCallback: (String) -> Unit, type: String) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickCallback(type)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    private val typeRegex = Regex("""\{type=([a-zA-Z]+)\}(.+?)\{\/type\}""")

    private sealed class Token(val text: CharSequence) {
        class PlainText(text: CharSequence) : Token(text)
        class Link(val value: String, text: String) : Token(text)
    }

    private class SpanData(val fullBlock: String, val typeValue: String, val typeText: String)
}
