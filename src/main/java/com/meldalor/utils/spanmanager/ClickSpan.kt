/*
 * Turns text marked with {link=url}label{/link} into a SpannableString where the markers are
 * removed and each label is clickable, passing its url to clickAction. getSpannedText first finds
 * every link and records its url, label and the label's start in the tag-free text. It then strips
 * all tags and attaches one ClickableSpan per recorded link.
 */
package com.meldalor.utils.spanmanager

import android.text.SpannableString
import com.solrerix.ui.core.common.spanmanager.ISpanType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import java.io.Serializable
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Делегат для подстановки ClickableSpan в строку.
 *
 * @param text строка, содержащее спец. обозначение {link=attr}описание{/link}
 * @param clickAction обработчик нажатия на спан
 */
class ClickSpan(private val text: CharSequence, private val clickAction: (url: String) -> Unit) :
    ISpanType {

    /**
     * Group 1 is the url and group 2 the label; the lazy quantifiers keep two links on one line as
     * separate matches.
     */
    private val hrefRegex = "\\{link=(.*?)\\}(.*?)\\{\\/link\\}".toRegex()
    private val cleanupOpenTag = "\\{link=.*?\\}".toRegex()
    private val cleanupCloseTag = "\\{\\/link\\}".toRegex()

    override fun getSpannedText(): SpannableString {
        val matcher: Matcher = Pattern.compile(hrefRegex.pattern).matcher(text)
        val hrefs = mutableListOf<Href>()
        val starts = mutableListOf<Int>()
        while (matcher.find()) {
            // Only the text before the match is cleaned, so earlier tags don't shift the offset:
            // in "See {link=a}x{/link} and {link=b}y{/link}" the second match starts at 25 but
            // "See x and " gives 10.
            starts.add(
                text.subSequence(0, matcher.start())
                    .replace(cleanupOpenTag, "").replace(cleanupCloseTag, "").length
            )
            val attr = matcher.group(1)
            val description = matcher.group(2)
            hrefs.add(Href(attr, description))
        }

        val cleanupText = text.replace(cleanupOpenTag, "").replace(cleanupCloseTag, "")
        val spannedText = SpannableString(cleanupText)

        hrefs.forEachIndexed { index, href ->
            val url = href.url
            val description = href.description
            val start = starts[index]
            // The span covers the description at the link's own position in the cleaned text; for
            // "Read rules" that is 5 to 10.
            spannedText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View?) {
                        // Each span captures its own url, so every label reports its own link.
                        clickAction(url)
                    }
                },
                start,
                start + description.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannedText
    }

    private data class Href(
        val url: String,
        val description: String
    ) : Serializable
}
