/*
 * Turns text with inline markup into a SpannableString where each tagged fragment is clickable.
 * The tags are stripped first; then each tagged fragment in the original string is found, its type
 * name and inner text are extracted, and a ClickableSpan is placed over that text in the cleaned
 * string. Clicking maps the type to an Action and passes it to the optional callback. Example:
 * "Read {type=rules}the rules{/rules} now" becomes "Read the rules now" with a span from 5 to 14.
 */
package com.meldalor.data

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

import java.util.InvalidPropertiesFormatException
import java.util.regex.Pattern

import kotlin.text.Regex

object ActionStringParser {

    /**
     * Matches opening tags {key=value} made of Latin letters, and closing tags {/name}.
     */
    val cleanUpRegex = "(\\{{1}[a-zA-Z]+\\=[a-zA-Z]+\\}{1}+)|((\\{{1}\\/[a-zA-Z]+\\}{1}))"
    /**
     * Type names must be lowercase Latin letters, and inner text may contain only Cyrillic or
     * Latin letters and whitespace; fragments with digits or punctuation are left as plain text,
     * though their tags are still removed.
     */
    val fullRegex = "\\{type=[a-z]+\\}[а-яА-Яa-zA-Z\\s]+\\{\\/[a-zA-Z]+\\}"
    /**
     * Greedy, so it captures from the first closing brace to the last opening brace of the
     * fragment.
     */
    val textRegex = "\\}([\\S\\s]+)\\{"
    val typeRegex = "type\\s*=\\s*([a-z]+)"

    enum class Action {
        SHOW_RULES,
        SHOW_PUBLIC_OFFER,
        SHOW_AGREEMENT,
        GDPR
    }

    fun extractActionsFromString(
        string: String,
        actionCallback: ((Action) -> Unit)? = null
    ): SpannableString {
        var cleanText = Regex(cleanUpRegex).replace(string, "")
        val spannedString = SpannableString(cleanText)

        val matcher = Pattern.compile(fullRegex).matcher(string)
        val list = arrayListOf<Pair<String, String>>()
        while (matcher.find()) {
            val group = matcher.group()
            val regexPatternType = Pattern.compile(typeRegex)
            val matcherType = regexPatternType.matcher(group)
            val actionName = if (matcherType.find()) {
                matcherType.group(1)
            } else {
                null
            }

            val text = if (actionName != null) {
                var text: String? = null
                val regexPatternText = Pattern.compile(textRegex)
                val matcherText = regexPatternText.matcher(group)
                if (matcherText.find()) {
                    text = matcherText.group(1)
                }
                if (text != null) {
                    Pair(actionName, text)
                } else {
                    null
                }
            } else {
                null
            }
            // Skips fragments where no type or no text was found.
            if (text != null) list.add(text)
        }
        list.forEach { (actionName, text) ->
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Without a callback, clicks do nothing; an unknown type throws only on click,
                    // never while parsing.
                    actionCallback?.let { callback ->
                        val action = when (actionName) {
                            "rules" -> Action.SHOW_RULES
                            "oferta" -> Action.SHOW_PUBLIC_OFFER
                            "agreement" -> Action.SHOW_AGREEMENT
                            "gdpr" -> Action.GDPR
                            else -> throw InvalidPropertiesFormatException("Action for link is not defined")
                        }
                        callback.invoke(action)
                    }

                }
            }
            // The span covers the first occurrence of the text anywhere in the cleaned string.
            spannedString.setSpan(
                clickableSpan,
                spannedString.indexOf(text),
                spannedString.indexOf(text) + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannedString
    }
}
