package com.solrerix.ui.core.common.spanmanager

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

import java.io.Serializable
import java.util.regex.Pattern

class UrlClickSpan(
    private val text: CharSequence,
    private val clickAction: (url: String) -> Unit
) : ISpanType {

    // Finds "{link=URL}TEXT{/link}": group 1 is the URL, group 2 the text
    private val hrefRegex =  Regex("\\{link=(.*?)\\}(.*?)\\{\\/link\\}");
    /**
     * Tags are stripped separately, so unmatched tags are removed even when no link was found for
     * them.
     */
    private val cleanupOpenTag = Regex("\\{link=.*?\\}");
    private val cleanupCloseTag = Regex("\\{\\/link\\}");

    override fun getSpannedText(): SpannableString {

        val pattern = Pattern.compile(hrefRegex.pattern);
        val matcher = pattern.matcher(text)

        val hrefs = mutableListOf<Href>()
        val starts = mutableListOf<Int>()
        // The non-greedy groups keep a second link on the same line from being swallowed into the
        // first.
        while (matcher.find()) {
            val url = matcher.group(1)
            val description = matcher.group(2)

            hrefs += Href(url = url!!, description = description!!)
            starts += cleanupCloseTag.replace(cleanupOpenTag.replace(text.subSequence(0, matcher.start(2)), ""), "").length
        }
        val cleanedupText =
            cleanupOpenTag.replace(text, "")
                     .let {
                         cleanupCloseTag.replace(it, "")
                     }


        val spannableString = SpannableString(cleanedupText)
        hrefs.forEachIndexed { index, (url, description) ->
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    clickAction.invoke(url)
                }
            }

            // The span goes where this link was matched, so links with the same text each keep
            // their own place.
            val start = starts[index]
            // A start outside the cleaned text would make setSpan throw an exception.
            spannableString.setSpan(clickableSpan, start, start + description.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    private data class Href(
        val url: String,
        val description: String
    ) : Serializable
}
