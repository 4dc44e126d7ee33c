/*
 * Captures a name and its parenthesized suffix: "Win (1)" gives "Win" and "1".
 */
package com.meldalor.core.commons

object RegexPatterns {
    const val PRIMARY_QUOTE_NAME = "(.*?)\\s*\\((.*?)\\)"
}
