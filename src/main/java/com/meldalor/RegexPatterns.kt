/*
 * Regex source that captures the text before a parenthesised part and the text inside it.
 */
package com.meldalor

object RegexPatterns {
    const val PRIMARY_QUOTE_NAME = "(.*?)\\s*\\((.*?)\\)"
}
