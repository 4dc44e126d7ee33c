/*
 * Extension functions that put text onto a TextView from plain strings, char sequences, string or
 * colour value objects, or HTML. Every HTML path ends in the String overload of setHtmlText, which
 * parses the text, optionally linkifies it, swaps every URLSpan for one built by a caller-supplied
 * factory, and installs LinkMovementMethod. The setTextOrMake* functions resolve value objects
 * with the view's context, hide the view for null or empty text and show it otherwise.
 */
package com.solrerix.ui.core.common.ext

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.emoji2.text.EmojiCompat

import com.solrerix.ui.core.common.spanmanager.URLSpanNoUnderline
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO

fun TextView.setTextColorAttr(@AttrRes attrResId: Int) =
    setTextColor(context.getColorAttr(attrResId))

/**
 * Converting the current text to String drops any spans it already carries before it is parsed
 * again as HTML.
 */
fun TextView.treatTextAsHtml(
    onUrlClickListener: ((String) -> Unit)? = null,
    linkifyMask: Int? = Linkify.ALL,
    urlSpan: (String, ((String) -> Unit)?) -> URLSpan = { spanText, urlClickListener -> URLSpanNoUnderline(spanText, urlClickListener) },
) {
    setHtmlText(
        text = text?.toString(),
        onUrlClickListener = onUrlClickListener,
        linkifyMask = linkifyMask,
        urlSpan = urlSpan,
    )
}

fun TextView.setHtmlText(
    vo: IStringVO?,
    onUrlClickListener: ((String) -> Unit)? = null,
    linkifyMask: Int? = Linkify.ALL,
    urlSpan: (String, ((String) -> Unit)?) -> URLSpan = { text, urlClickListener -> URLSpanNoUnderline(text, urlClickListener) },
) {
    setHtmlText(
        text = vo?.get(context),
        onUrlClickListener = onUrlClickListener,
        linkifyMask = linkifyMask,
        urlSpan = urlSpan,
        extraString = null,
    )
}

fun TextView.setHtmlText(
    text: String?,
    onUrlClickListener: ((String) -> Unit)? = null,
    linkifyMask: Int? = Linkify.ALL,
    urlSpan: (String, ((String) -> Unit)?) -> URLSpan = { text, urlClickListener -> URLSpanNoUnderline(text, urlClickListener) },
    extraString: CharSequence? = null,
    // URLs listed here (lowercased) are left without a link span
    urlsToExclude: List<String>? = null
) {
    val htmlText = text
        ?.replace("&NBSP;", "&nbsp;")
        ?.asHtml()
    // Null input clears the text but leaves the movement method and visibility as they were.
    if (htmlText == null) {
        this.text = ""
        return
    }
    val spannableHtml: SpannableStringBuilder = SpannableStringBuilder(htmlText)
    // Linkify.addLinks removes URLSpans already in the spannable, so spans from the parsed HTML
    // are collected first and re-attached; their htmlText offsets still fit because spannableHtml
    // copies the same characters.
    if (linkifyMask != null) {
        val urlSpans: Array<URLSpan> =
            htmlText.getSpans(0, htmlText.length, URLSpan::class.java)
        //link the links (yes this is a joke)
        Linkify.addLinks(spannableHtml, linkifyMask)
        //then add back spans stripped by linkify
        urlSpans.forEach { span ->
            spannableHtml.setSpan(span, htmlText.getSpanStart(span), htmlText.getSpanEnd(span), 0)
        }
    }
    //now finally attach listeners where needed
    val urlSpans: Array<URLSpan> = spannableHtml.getSpans(0, spannableHtml.length, URLSpan::class.java)
    // Each URLSpan is replaced at the same range by one built with the urlSpan factory; excluded
    // URLs get no span and stay plain text.
    for (span in urlSpans) {
        val lowerCasedURL = span.url.lowercase()
        val spanStart = spannableHtml.getSpanStart(span)
        val spanEnd = spannableHtml.getSpanEnd(span)
        spannableHtml.removeSpan(span)
        if (urlsToExclude?.contains(lowerCasedURL) != true) {
            spannableHtml.setSpan(urlSpan(span.url, onUrlClickListener), spanStart, spanEnd, 0)
        }
    }

    // Appended after link handling, so the extra text is neither linkified nor given link spans.
    if (!extraString.isNullOrEmpty()) {
        spannableHtml.append(System.getProperty("line.separator"))
            .append(System.getProperty("line.separator")).append(extraString)
    }
    // Without this movement method the spans render but taps do not reach them.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableHtml)
}

fun TextView.setText(vo: IStringVO, isEmojiSupported: Boolean = false) {
    // EmojiCompat must already be initialised when the flag is true.
    if (isEmojiSupported) {
        val emojiCompat = EmojiCompat.get()
        text = emojiCompat.process(vo.get(context))
    } else {
        text = vo.get(context)
    }
}

fun TextView.setText(vo: ICharSequenceVO, isEmojiSupported: Boolean = false) {
    if (isEmojiSupported) {
        val emojiCompat = EmojiCompat.get()
        text = emojiCompat.process(vo.get(context))
    } else {
        text = vo.get(context)
    }
}

/**
 * Empty or null text hides the view but keeps its previous text; visibility is written only when
 * it would change.
 */
fun TextView.setTextOrMakeInvisible(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        if (!isInvisible) {
            visibility = View.INVISIBLE
        }
    } else {
        this.text = text
        if (!isVisible) {
            visibility = View.VISIBLE
        }
    }
}

/**
 * A null value object hides the view; otherwise the CharSequence overload runs, so an empty
 * resolved text hides it as well.
 */
fun TextView.setTextOrMakeInvisible(text: ICharSequenceVO?) {
    if (text == null) {
        if (!isInvisible) {
            visibility = View.INVISIBLE
        }
    } else {
        setTextOrMakeInvisible(text.get(context))
    }
}

fun TextView.setTextOrMakeInvisible(text: IStringVO?) {
    if (text == null) {
        if (!isInvisible) {
            visibility = View.INVISIBLE
        }
    } else {
        setTextOrMakeInvisible(text.get(context))
    }
}

/**
 * Same as the invisible variant, but hidden views take no layout space.
 */
fun TextView.setTextOrMakeGone(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        if (!isGone) {
            visibility = View.GONE
        }
    } else {
        this.text = text
        if (!isVisible) {
            visibility = View.VISIBLE
        }
    }
}

fun TextView.setTextOrMakeGone(text: ICharSequenceVO?) {
    if (text == null) {
        if (!isGone) {
            visibility = View.GONE
        }
    } else {
        setTextOrMakeGone(text.get(context))
    }
}

fun TextView.setTextOrMakeGone(text: IStringVO?) {
    if (text == null) {
        if (!isGone) {
            visibility = View.GONE
        }
    } else {
        setTextOrMakeGone(text.get(context))
    }
}

fun TextView.setHtmlTextOrMakeGone(text: IStringVO?) {
    // The value object is resolved twice, and setHtmlText runs with its defaults: Linkify.ALL and
    // underline-free spans with no click listener.
    if (text?.get(context).isNullOrEmpty()) {
        if (!isGone) {
            visibility = View.GONE
        }
    } else {
        setHtmlText(text?.get(context))
        if (!isVisible) {
            visibility = View.VISIBLE
        }
    }
}

fun TextView.setTextColor(vo: IColorVO) {
    setTextColor(vo.get(context))
}
