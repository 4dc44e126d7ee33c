package com.solrerix.core.common.web

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Patterns that web addresses are checked against.
 */
object WebPattern {
    @JvmField
    val WEB_URL: Pattern = Patterns.WEB_URL
}
