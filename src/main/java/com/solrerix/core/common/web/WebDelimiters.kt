/*
 * Holds the literal separator for each URL part, read through value.
 */
package com.solrerix.core.common.web

enum class WebDelimiters(val value: String) {
    SCHEME("://"),
    USER_INFO("@"),
    PORT(":"),
    PATH("/"),
    QUERY("?"),
    QUERY_PARAMETERS("&"),
    QUERY_PARAMETER("="),
    FRAGMENT("#");
}
