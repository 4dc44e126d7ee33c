/*
 * Turns text containing markers of the form {type=name}label{/type} into a spannable where each
 * marker is replaced by its label, and the label becomes clickable. parse finds the markers with
 * typeRegex and orders them by position. tokenize then splits the text recursively into
 * alternating plain and link tokens. handleSpanData joins the token texts and attaches a
 * ClickableSpan over each link's range, so clicking a label passes the marker's type name to the
 * callback.
 */
package com.meldalor.process.core.ui.helper

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Helper for parsing {type=cancelTransaction}Link to be canceled{/type}
 */
object TextWithTypeLinksHelper {

    fun parse(
        text: CharSequence,
        onClickCallback: (link: String) -> Unit = { }
    ): CharSequence {
        // Each match has three groups: the whole marker, the type name and the label. The size
        // filter keeps only matches with exactly that shape.
        val spanDataSet = typeRegex.findAll(text)
            .filter { it.groupValues.size == 3 }
            .map { SpanData(it.groupValues[0], it.groupValues[1], it.groupValues[2]) }
            .toList()
        // Markers are ordered by where their full text first occurs, which is the order tokenize
        // consumes them in.
        val sorted = spanDataSet.sortedBy { text.indexOf(it.fullBlock) }
        return handleSpanData(text.toString(), onClickCallback, sorted)
    }

    private fun handleSpanData(
        text: String,
        onClickCallback: (link: String) -> Unit,
        sortedSpans: List<SpanData>,
    ): CharSequence {
        val tokens = tokenize(text, sortedSpans.toMutableSet())
        val clearText = tokens.joinToString(separator = "") { it.text }
        SpannableStringBuilder(clearText).apply {
            var offset = 0
            // Pairs each token with its start offset in clearText. For example, the tokens "Pay "
            // and link "now" give the link the range 4 to 7.
            tokens.map { offset to it.also { offset += it.text.length } }.forEach { (index, token) ->
                if (token is Token.Link) {
                    setSpan(
                        createClickableSpan(onClickCallback, token.value),
                        index,
                        index + token.text.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            return this
        }
    }

    /**
     * Takes the first remaining marker, emits the text before it and its link, removes it from the
     * set and recurses on the text after it. Once the set is empty, the remainder becomes one
     * plain token. For "a {type=x}b{/type} c" this yields "a ", a link with text b and value x,
     * and " c".
     */
    private fun tokenize(
        text: String,
        sortedSpans: MutableSet<SpanData>,
    ): List<Token> = sortedSpans.firstOrNull()?.let { first ->
        listOf(
            Token.PlainText(text.substringBefore(first.fullBlock)),
            Token.Link(first.typeValue, first.typeText)
        ) + sortedSpans.run {
            text.substringAfter(first.fullBlock).also { remove(first) }
        }.let {
            tokenize(
                it,
                sortedSpans
            )
        }
    } ?: listOf(Token.PlainText(text))

    private fun createClickableSpan(
        onClickCallback: (link: String) -> Unit,
        type: String,
    ) = object : ClickableSpan() {

        override fun onClick(widget: View) {
            onClickCallback.invoke(type)
        }

        // Keeps the default link drawing but removes the underline.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Type names may contain only ASCII letters. The lazy label group ends at the nearest {/type}.
     */
    private val typeRegex = "\\{type=([a-zA-Z]+)\\}(.+?)\\{\\/type\\}".toRegex()

    private class SpanData(val fullBlock: String, val typeValue: String, val typeText: String)

    private sealed class Token(val text: CharSequence) {
        class PlainText(text: CharSequence) : Token(text)
        class Link(val value: String, text: String) : Token(text)
    }
}
