/*
 * Enumerates quote-change acceptance modes, each with a JSON value and a display label.
 */
package com.meldalor.core.quotes.api.domain

enum class ApplyQuotesChangesType(
    val jsonValue: String,
    val description: String
) {
    ALL("any", "All"),
    UP("up", "Up"),
    NONE("no", "No")
}
