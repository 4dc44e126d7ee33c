/*
 * Regex splitting names like "A (b)" into groups "A" and "b".
 */
package com.meldalor.core.api

object RegexPatterns {
    const val PRIMARY_QUOTE_NAME = """(.*?)\s*\((.*?)\)"""
}
